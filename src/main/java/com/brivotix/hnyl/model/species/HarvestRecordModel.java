/*
 * Carries a reply's status code, message and a list of harvest records, each with an id, a check
 * status, a product icon and name, a quantity, a time and a unit, all stored as text with plain
 * getters and setters.
 */
package com.brivotix.hnyl.model.species;

import java.util.List;

/**
 * Harvest record list response.
 */
public class HarvestRecordModel {

    public int code;
    public String msg;
    /**
     * Null until set; getData returns this same list, so edits to it change the model.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Harvest; checkStatus "0" no trace, "1" pending, "2" certified, "3" failed.
     */
    public static class DataBean {

        public String id;
        /**
         * A String, so tests against the four codes named above must use equals; any other value,
         * including null, matches none of them.
         */
        public String checkStatus;
        public String dictProductItemIcon;
        public String productName;
        /**
         * Text, kept apart from unit; a caller joins them for display, e.g. "120.5" + " " + "kg"
         * gives "120.5 kg", and must parse it before any arithmetic.
         */
        public String harvestNum;
        /**
         * Kept as the text the reply gives; no date parsing happens here.
         */
        public String harvestTime;
        public String unit;

        public String getId() {
            return id;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getDictProductItemIcon() {
            return dictProductItemIcon;
        }

        public String getProductName() {
            return productName;
        }

        public String getHarvestNum() {
            return harvestNum;
        }

        public String getHarvestTime() {
            return harvestTime;
        }

        public String getUnit() {
            return unit;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setDictProductItemIcon(String dictProductItemIcon) {
            this.dictProductItemIcon = dictProductItemIcon;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setHarvestNum(String harvestNum) {
            this.harvestNum = harvestNum;
        }

        public void setHarvestTime(String harvestTime) {
            this.harvestTime = harvestTime;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
