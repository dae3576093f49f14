/*
 * Mutable {code, msg} holder; code defaults to 0 and msg to null until set.
 */
package com.brivotix.hnyl.model;

/**
 * Plain response {code, msg}.
 */
public class ModelBaseData {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
