/*
 * Carries a reply's status code and message with one ApplyBankReportInfo; the getters and setters
 * read and write the public fields directly, with no checks.
 */
package com.brivotix.hnyl.model.city;

/**
 * One finance application (report) response.
 */
public class ApplyBankReportModel {

    public int code;
    public String msg;
    /**
     * Null until something sets it, so callers must check it before reading the record.
     */
    public ApplyBankReportInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ApplyBankReportInfo getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ApplyBankReportInfo data) {
        this.data = data;
    }
}
