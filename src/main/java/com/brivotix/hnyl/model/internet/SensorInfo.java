/*
 * Describes one sensor through public string fields covering identifiers, naming, type and
 * category, state, ordering, icon, display precision, unit and flags, each with a plain getter and
 * setter. Values stay as text with no conversion or checks. The class implements Serializable, so
 * an instance can be written in serialized form; all its fields are Strings and so are
 * serializable as well.
 */
package com.brivotix.hnyl.model.internet;

import java.io.Serializable;

public class SensorInfo implements Serializable {

    public String id;
    public String plotId;
    public String deviceCode;
    public String sensorName;
    public String sensorType;
    public String sensorCategory;
    public String sensorState;
    /**
     * sort is a string, so ordering sensors by it compares text: "10" sorts before "9" unless the
     * caller parses it as a number first.
     */
    public String sort;
    public String icon;
    /**
     * sensorDecimalPlaces is also text, so formatting a reading with it means parsing it to an int
     * first (for example "2" turns 3.14159 into 3.14) and handling null or non-numeric input.
     */
    public String sensorDecimalPlaces;
    public String sensorUnit;
    public String sensorFlag;
    /**
     * delayState, delayDuration, electric and voltage start null like the other fields and change
     * only through setters or direct writes.
     */
    public String delayState;
    public String delayDuration;
    public String electric;
    public String voltage;

    public String getId() {
        return id;
    }

    public String getPlotId() {
        return plotId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getSensorName() {
        return sensorName;
    }

    public String getSensorType() {
        return sensorType;
    }

    public String getSensorCategory() {
        return sensorCategory;
    }

    public String getSensorState() {
        return sensorState;
    }

    public String getSort() {
        return sort;
    }

    public String getIcon() {
        return icon;
    }

    public String getSensorDecimalPlaces() {
        return sensorDecimalPlaces;
    }

    public String getSensorUnit() {
        return sensorUnit;
    }

    public String getSensorFlag() {
        return sensorFlag;
    }

    public String getDelayState() {
        return delayState;
    }

    public String getDelayDuration() {
        return delayDuration;
    }

    public String getElectric() {
        return electric;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public void setSensorCategory(String sensorCategory) {
        this.sensorCategory = sensorCategory;
    }

    public void setSensorState(String sensorState) {
        this.sensorState = sensorState;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSensorDecimalPlaces(String sensorDecimalPlaces) {
        this.sensorDecimalPlaces = sensorDecimalPlaces;
    }

    public void setSensorUnit(String sensorUnit) {
        this.sensorUnit = sensorUnit;
    }

    public void setSensorFlag(String sensorFlag) {
        this.sensorFlag = sensorFlag;
    }

    public void setDelayState(String delayState) {
        this.delayState = delayState;
    }

    public void setDelayDuration(String delayDuration) {
        this.delayDuration = delayDuration;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
