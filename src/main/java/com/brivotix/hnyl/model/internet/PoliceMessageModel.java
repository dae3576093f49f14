/*
 * Holds a reply with one alarm capture record: the device's id, serial, name and type, an event
 * type and the capture time, all as text.
 */
package com.brivotix.hnyl.model.internet;

/**
 * 最新报警消息：{code, msg, data}, data being the farm's latest capture record with its device, or null.
 */
public class PoliceMessageModel {

    /**
     * code and msg have no getters here, so they are read through the public fields.
     */
    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String deviceId;
        public String deviceSerial;
        public String deviceName;
        public String deviceType;
        /**
         * Separate from deviceType; both are free text with no values defined in this class.
         */
        public String type;
        /**
         * Kept as text; no parsing or time zone handling is done here.
         */
        public String captureTime;

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getType() {
            return type;
        }

        public String getCaptureTime() {
            return captureTime;
        }
    }
}
