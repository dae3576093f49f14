/*
 * Carries a reply's status code, message and a single EquipmentInfo; no setter or getter checks
 * anything.
 */
package com.brivotix.hnyl.model.internet;

/**
 * Single device response.
 */
public class SensorInfoModel {

    public int code;
    public String msg;
    /**
     * Null until set; nothing here fills in a default device.
     */
    public EquipmentInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public EquipmentInfo getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(EquipmentInfo data) {
        this.data = data;
    }
}
