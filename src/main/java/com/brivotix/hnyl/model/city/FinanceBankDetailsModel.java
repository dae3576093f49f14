/*
 * Carries a reply's status code, message and one BankDataInfo; the accessors read and write the
 * public fields with no checks.
 */
package com.brivotix.hnyl.model.city;

/**
 * Finance product details response.
 */
public class FinanceBankDetailsModel {

    public int code;
    public String msg;
    /**
     * Null until set; nothing here fills in a default.
     */
    public BankDataInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BankDataInfo getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(BankDataInfo data) {
        this.data = data;
    }
}
