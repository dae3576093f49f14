/*
 * Wraps a response of a numeric code, a message and a list of DataBean rows; code is 0 and data is
 * null until set. Each row pairs two dated prices for a named product with a percent, all kept as
 * text. DataBean is static, so rows can be created without a PublishPriceRankModel instance.
 */
package com.brivotix.hnyl.model.city;

import java.util.List;

public class PublishPriceRankModel {

    public int code;
    public String msg;
    /**
     * Null when never set, and the getter returns this same list, so callers should check for null
     * before iterating.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every field is a String, so comparing prices or using the percent needs parsing; nothing
     * here computes the percent from the two prices.
     */
    public static class DataBean {

        /**
         * firstDate goes with firstPrice and secondDate with secondPrice; the class stores them
         * separately and does not check their order.
         */
        public String firstDate;
        public String firstPrice;
        public String percent;
        public String productName;
        public String secondDate;
        public String secondPrice;

        public String getFirstDate() {
            return firstDate;
        }

        public String getFirstPrice() {
            return firstPrice;
        }

        public String getPercent() {
            return percent;
        }

        public String getProductName() {
            return productName;
        }

        public String getSecondDate() {
            return secondDate;
        }

        public String getSecondPrice() {
            return secondPrice;
        }

        public void setFirstDate(String firstDate) {
            this.firstDate = firstDate;
        }

        public void setFirstPrice(String firstPrice) {
            this.firstPrice = firstPrice;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSecondDate(String secondDate) {
            this.secondDate = secondDate;
        }

        public void setSecondPrice(String secondPrice) {
            this.secondPrice = secondPrice;
        }
    }
}
