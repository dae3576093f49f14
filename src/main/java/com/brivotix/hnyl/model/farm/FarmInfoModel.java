/*
 * Holds a reply code, message and one FarmDataInfo; with no setters declared, values arrive by
 * writing the public fields.
 */
package com.brivotix.hnyl.model.farm;

/**
 * Reply carrying one farm {code, msg, data}.
 */
public class FarmInfoModel {
    public int code;
    public String msg;
    public FarmDataInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FarmDataInfo getData() {
        return data;
    }
}
