/*
 * Carries a reply's status code, message and a list of SensorData readings; the accessors read and
 * write the public fields unchecked.
 */
package com.brivotix.hnyl.model.internet;

import java.util.List;

/**
 * Sensor readings response.
 */
public class SensorDataList {

    public int code;
    public String msg;
    /**
     * Null until set; setData stores the given list reference itself.
     */
    public List<SensorData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SensorData> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<SensorData> data) {
        this.data = data;
    }
}
