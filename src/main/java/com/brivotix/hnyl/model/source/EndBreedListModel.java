/*
 * Carries a reply's status code, message and a list of PlotDataInfo, the same plot type used by
 * the home plot list reply.
 */
package com.brivotix.hnyl.model.source;

import com.brivotix.hnyl.model.plot.PlotDataInfo;

import java.util.List;

/**
 * Plots that can end breeding response.
 */
public class EndBreedListModel {

    public int code;
    public String msg;
    /**
     * Null until set; setData keeps the given list itself rather than copying it.
     */
    public List<PlotDataInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<PlotDataInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<PlotDataInfo> data) {
        this.data = data;
    }
}
