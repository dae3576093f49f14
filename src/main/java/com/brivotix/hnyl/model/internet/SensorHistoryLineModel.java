/*
 * Wraps a message, a count, a result code and a list of DataBean rows, each row holding three
 * strings. All fields are public with plain getters and setters and no logic.
 */
package com.brivotix.hnyl.model.internet;

import java.util.List;

public class SensorHistoryLineModel {

    public String message;
    /**
     * count is stored separately from data, so nothing keeps it equal to data.size(); an unset int
     * stays 0 and an unset list stays null.
     */
    public int count;
    public int rstcode;
    public List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public int getRstcode() {
        return rstcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRstcode(int rstcode) {
        this.rstcode = rstcode;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each row keeps values such as month and real_pay as raw strings, so any numeric use must
     * parse them first and cope with null.
     */
    public static class DataBean {

        public String pay_num;
        public String month;
        public String real_pay;

        public String getPay_num() {
            return pay_num;
        }

        public String getMonth() {
            return month;
        }

        public String getReal_pay() {
            return real_pay;
        }

        public void setPay_num(String pay_num) {
            this.pay_num = pay_num;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setReal_pay(String real_pay) {
            this.real_pay = real_pay;
        }
    }
}
