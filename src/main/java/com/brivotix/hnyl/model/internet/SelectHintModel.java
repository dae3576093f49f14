/*
 * Pairs an id with a name string as public fields with plain accessors; neither value is checked
 * or converted.
 */
package com.brivotix.hnyl.model.internet;

public class SelectHintModel {

    public String id;
    public String nameStr;

    public String getId() {
        return id;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }
}
