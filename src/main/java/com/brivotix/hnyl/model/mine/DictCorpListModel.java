/*
 * Carries a reply's status code, message and a list of subject types, each with an id, type,
 * license flag, name and remark, all stored as text with plain getters and setters.
 */
package com.brivotix.hnyl.model.mine;

import java.util.List;

/**
 * Certification subject type list response.
 */
public class DictCorpListModel {

    public int code;
    public String msg;
    /**
     * Null until set; setData stores the given list itself, so caller and model share it.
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
     * Subject type; isLicense "0" natural person, "1" company.
     */
    public static class DataBean {

        public String id;
        public String type;
        /**
         * Kept as text, so tests must use equals; any other value, or null, fits neither of the
         * two cases named above.
         */
        public String isLicense;
        public String name;
        /**
         * Free text, null until set, not used by anything in this class.
         */
        public String remark;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getIsLicense() {
            return isLicense;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setIsLicense(String isLicense) {
            this.isLicense = isLicense;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
