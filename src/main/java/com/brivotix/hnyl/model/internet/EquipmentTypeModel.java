/*
 * Pairs an id with a display name for one equipment type; both are public strings with plain
 * accessors and no checks.
 */
package com.brivotix.hnyl.model.internet;

public class EquipmentTypeModel{

    public String id;
    public String equipmentName;

    public String getId() {
        return id;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }
}
