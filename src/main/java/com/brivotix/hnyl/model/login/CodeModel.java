/*
 * Carries only a status code and message, with no payload field, so callers act on code and msg
 * alone.
 */
package com.brivotix.hnyl.model.login;

/**
 * Verification code response {code, msg}; code 1001 asks to contact service.
 */
public class CodeModel {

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
