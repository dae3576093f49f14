/*
 * Carries a reply's status code, message and a list of plot types, each with an id, a name and the
 * id of its industry, all as text.
 */
package com.brivotix.hnyl.model.plot;

import java.util.List;

/**
 * Plot type dictionary response.
 */
public class DictPlotTypeModel {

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
     * Plot type.
     */
    public static class DataBean {

        public String id;
        public String name;
        /**
         * Refers to an industry by id as text; DictIndustryModel.DataBean has no id field, so the
         * match must be made from data outside that class.
         */
        public String dictIndustryId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDictIndustryId() {
            return dictIndustryId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDictIndustryId(String dictIndustryId) {
            this.dictIndustryId = dictIndustryId;
        }
    }
}
