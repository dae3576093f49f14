/*
 * Wraps a single reading value as text; numeric use needs parsing by the caller.
 */
package com.brivotix.hnyl.model.internet;

/**
 * One sensor reading; name and unit come from the SensorInfo it belongs to.
 */
public class SensorData {

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
