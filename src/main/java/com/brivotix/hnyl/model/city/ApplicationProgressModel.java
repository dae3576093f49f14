/*
 * Holds a reply's status code, message and a list of ApplyBankReportInfo records, with no checks
 * of its own; the public fields and the getters and setters reach the same values.
 */
package com.brivotix.hnyl.model.city;

import java.util.List;

/**
 * Finance application records response.
 */
public class ApplicationProgressModel {

    public int code;
    public String msg;
    /**
     * Null until set; setData keeps the caller's own list, not a copy, so later changes to that
     * list show here.
     */
    public List<ApplyBankReportInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ApplyBankReportInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<ApplyBankReportInfo> data) {
        this.data = data;
    }
}
