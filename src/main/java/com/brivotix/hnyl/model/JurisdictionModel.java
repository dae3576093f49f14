/*
 * Mutable pair of strings; the fields are public, so setters and direct writes are
 * interchangeable.
 */
package com.brivotix.hnyl.model;

/**
 * One permission row (name and what it is used for) in the privacy dialog.
 */
public class JurisdictionModel {

    /**
     * Both fields stay null until set.
     */
    public String name;
    public String describe;

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
