/*
 * Carries a reply's status code, message and one PlotDataInfo; the accessors work straight on the
 * public fields.
 */
package com.brivotix.hnyl.model.plot;

/**
 * Single plot response.
 */
public class PlotDetailsModel {

    public int code;
    public String msg;
    /**
     * Null until set; nothing here fills in a default plot.
     */
    public PlotDataInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PlotDataInfo getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(PlotDataInfo data) {
        this.data = data;
    }
}
