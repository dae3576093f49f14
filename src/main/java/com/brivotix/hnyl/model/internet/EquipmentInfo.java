/*
 * Describes one device as a set of public string fields, such as identifiers, names, channel and
 * serial values, coordinates, status flags and address values, with a plain getter and setter for
 * each. No method converts or checks a value, so numbers and flags stay in whatever text form they
 * were given. The class implements Serializable, so an instance can be written in serialized form;
 * every field is a String, which is serializable too.
 */
package com.brivotix.hnyl.model.internet;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field null
 * and is filled through setters or direct field writes.
 */
public class EquipmentInfo implements Serializable {

    public String id;
    public String plotId;
    public String farmId;
    public String deviceName;
    public String deviceCode;
    public String deviceType;
    public String deviceSerial;
    public String channelNo;
    public String serialNo;
    public String validateCode;
    public String location;
    public String captureTime;
    /**
     * isLive, isGovernmentSupervision, state and netStatus are strings rather than booleans or
     * enums, so the code that reads them decides which values mean which case; nothing here
     * constrains them.
     */
    public String isLive;
    public String liveAddress;
    public String plotName;
    public String farmName;
    public String deviceBrand;
    /**
     * lon and lat are text, so code that plots or compares positions must parse them itself and
     * cope with null or non-numeric values.
     */
    public String lon;
    public String lat;
    public String isGovernmentSupervision;
    public String state;
    public String netStatus;
    public String picUrl;
    public String channelName;

    public String getId() {
        return id;
    }

    public String getPlotId() {
        return plotId;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getLocation() {
        return location;
    }

    public String getCaptureTime() {
        return captureTime;
    }

    /**
     * Accessor names are written by hand to match the field names, including the is prefix inside
     * getIsLive, so renaming a field does not rename its getter or setter and the pair must be
     * kept in step manually.
     */
    public String getIsLive() {
        return isLive;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getIsGovernmentSupervision() {
        return isGovernmentSupervision;
    }

    public String getState() {
        return state;
    }

    public String getNetStatus() {
        return netStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Each setter assigns its argument exactly as given, null included, with no trimming or
     * validation.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCaptureTime(String captureTime) {
        this.captureTime = captureTime;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setIsGovernmentSupervision(String isGovernmentSupervision) {
        this.isGovernmentSupervision = isGovernmentSupervision;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setNetStatus(String netStatus) {
        this.netStatus = netStatus;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
