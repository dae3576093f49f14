/*
 * Carries a reply's status code, message and a list of EquipmentInfo; the accessors work straight
 * on the public fields.
 */
package com.brivotix.hnyl.model.internet;

import java.util.List;

/**
 * Device list response.
 */
public class EquipmentListModel {

    public int code;
    public String msg;
    /**
     * Null until set; getData returns this same list, so edits to it change the model.
     */
    public List<EquipmentInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<EquipmentInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<EquipmentInfo> data) {
        this.data = data;
    }
}
