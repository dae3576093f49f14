/*
 * Has the same fields and accessors as ModelBaseStringData, in a separate class.
 */
package com.brivotix.hnyl.model;

/**
 * Response whose data is a single string (the start page image URL).
 */
public class ModelStringData {

    /**
     * Defaults to 0 when never set.
     */
    public int code;
    public String msg;
    /**
     * Stays null unless the response supplies a value.
     */
    public String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(String data) {
        this.data = data;
    }
}
