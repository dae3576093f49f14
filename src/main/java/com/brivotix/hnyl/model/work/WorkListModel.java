/*
 * Maps a work-record list response: code and msg report how the call went, and data carries the
 * WorkDataInfo records, each with its own asset list. The public fields and the getters and
 * setters give the same values.
 */
package com.brivotix.hnyl.model.work;

import java.util.List;

/**
 * Work record list response.
 */
public class WorkListModel {

    public int code;
    public String msg;
    public List<WorkDataInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<WorkDataInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<WorkDataInfo> data) {
        this.data = data;
    }
}
