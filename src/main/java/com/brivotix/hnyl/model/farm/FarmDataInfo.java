/*
 * Holds a farm's id and name as strings; implementing Serializable lets a whole row be passed
 * where Java serialization is required.
 */
package com.brivotix.hnyl.model.farm;

import java.io.Serializable;

/**
 * Farm row.
 */
public class FarmDataInfo implements Serializable {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
