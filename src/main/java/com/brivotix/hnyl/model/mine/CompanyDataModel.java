/*
 * Carries a reply's status code, message and one CompanyInfo; the accessors read and write the
 * public fields without checks.
 */
package com.brivotix.hnyl.model.mine;

/**
 * Company details response.
 */
public class CompanyDataModel {

    public int code;
    public String msg;
    /**
     * Null until set; nothing here supplies a default.
     */
    public CompanyInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CompanyInfo getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(CompanyInfo data) {
        this.data = data;
    }
}
