/*
 * Carries a reply's status code, message and a list of SensorInfo; the accessors work straight on
 * the public fields.
 */
package com.brivotix.hnyl.model.internet;

import java.util.List;

/**
 * Sensor list response.
 */
public class SensorListModel {

    public int code;
    public String msg;
    /**
     * Null until set; getData returns this same list rather than a copy.
     */
    public List<SensorInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SensorInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<SensorInfo> data) {
        this.data = data;
    }
}
