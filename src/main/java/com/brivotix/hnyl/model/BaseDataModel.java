/*
 * Mutable holder for a {code, msg, data} response, with data left untyped as Object.
 */
package com.brivotix.hnyl.model;

/**
 * Write/acknowledge response {code, msg, data}; callers show msg.
 */
public class BaseDataModel {

    public int code;
    public String msg;
    /**
     * Untyped, so readers must check its runtime type before casting.
     */
    public Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
