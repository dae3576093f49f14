/*
 * Carries a reply's status code, message and a list of BankDataInfo entries; the getters and
 * setters work straight on the public fields.
 */
package com.brivotix.hnyl.model.city;

import java.util.List;

/**
 * Finance product list response (the bank products of one area).
 */
public class FinanceBankListModel {

    public int code;
    public String msg;
    /**
     * Null until set; setData keeps the given list itself, so the caller and this model share it.
     */
    public List<BankDataInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BankDataInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<BankDataInfo> data) {
        this.data = data;
    }
}
