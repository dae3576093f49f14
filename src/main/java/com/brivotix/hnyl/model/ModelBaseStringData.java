/*
 * Mutable {code, msg, data} holder whose data is typed as String.
 */
package com.brivotix.hnyl.model;

/**
 * Response whose data is a single string (a URL or token).
 */
public class ModelBaseStringData {

    public int code;
    public String msg;
    /**
     * Stays null until set, so a response without data leaves it null.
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
