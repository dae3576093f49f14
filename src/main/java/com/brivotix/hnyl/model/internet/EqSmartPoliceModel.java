/*
 * Holds a status code, a message and a list of records, each record a nested DataBean of seven
 * string fields; neither the outer object nor its records contain any logic. Every field is public
 * and also has a getter and setter that read or write it directly, so field access and accessor
 * calls always see the same value.
 */
package com.brivotix.hnyl.model.internet;

import java.util.List;

public class EqSmartPoliceModel {

    public int code;
    public String msg;
    /**
     * Stays null until set; getData returns this same list reference, so a caller that changes the
     * returned list changes this object's contents.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so records can be created without an outer instance; captureTime and the
     * other values stay raw strings with no parsing or format check.
     */
    public static class DataBean {

        public String id;
        public String plotId;
        public String deviceId;
        public String farmId;
        public String img;
        public String captureTime;
        public String type;

        public String getId() {
            return id;
        }

        public String getPlotId() {
            return plotId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getFarmId() {
            return farmId;
        }

        public String getImg() {
            return img;
        }

        public String getCaptureTime() {
            return captureTime;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlotId(String plotId) {
            this.plotId = plotId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setFarmId(String farmId) {
            this.farmId = farmId;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setCaptureTime(String captureTime) {
            this.captureTime = captureTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
