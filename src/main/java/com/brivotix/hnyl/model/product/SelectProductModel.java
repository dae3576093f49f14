/*
 * Carries a reply's status code, message and a nested record of three lists: history as plain
 * strings, plus hot and other as ProductItemData entries.
 */
package com.brivotix.hnyl.model.product;

import java.util.List;

/**
 * Product picker response.
 */
public class SelectProductModel {

    public int code;
    public String msg;
    /**
     * Null until set, so none of the three lists can be read before that.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Search history, hot products and other products.
     */
    public static class DataBean {

        /**
         * Plain strings, not ProductItemData, so history entries carry no id and can match
         * products only by text.
         */
        public List<String> history;
        /**
         * Same element type as other; nothing here removes duplicates, so one product may appear
         * in both lists.
         */
        public List<ProductItemData> hot;
        public List<ProductItemData> other;

        public List<String> getHistory() {
            return history;
        }

        public List<ProductItemData> getHot() {
            return hot;
        }

        public List<ProductItemData> getOther() {
            return other;
        }

        public void setHistory(List<String> history) {
            this.history = history;
        }

        public void setHot(List<ProductItemData> hot) {
            this.hot = hot;
        }

        public void setOther(List<ProductItemData> other) {
            this.other = other;
        }
    }
}
