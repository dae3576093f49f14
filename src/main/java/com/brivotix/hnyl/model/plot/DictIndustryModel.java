/*
 * Carries a reply's status code, message and one industry record holding a name and a plot name,
 * both as text.
 */
package com.brivotix.hnyl.model.plot;

/**
 * Industry dictionary entry response.
 */
public class DictIndustryModel {

    public int code;
    public String msg;
    /**
     * A single record, not a list, and null until set.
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
     * Industry.
     */
    public static class DataBean {

        public String name;
        /**
         * A second name kept beside name; the record has no id field, so it cannot be linked to a
         * plot type's dictIndustryId from this class alone.
         */
        public String industryPlotName;

        public String getName() {
            return name;
        }

        public String getIndustryPlotName() {
            return industryPlotName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIndustryPlotName(String industryPlotName) {
            this.industryPlotName = industryPlotName;
        }
    }
}
