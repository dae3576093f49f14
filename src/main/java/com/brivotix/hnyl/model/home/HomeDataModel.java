/*
 * Carries a reply with the current farm's id and name, two area figures and a crop check status,
 * all as strings.
 */
package com.brivotix.hnyl.model.home;

/**
 * Farm home figures (GET /mobile/userCenter/getHomeData): the current farm and its areas.
 */
public class HomeDataModel {

    /**
     * Unlike msg and data this has no getter, so it is read through the public field.
     */
    public int code;
    public String msg;
    public DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String farmId;
        public String farmName;
        /** Area of all plots and of the plots in breeding, as decimal text. */
        public String allArea;
        public String presentArea;
        public String cropCheckStatus;

        public String getFarmId() {
            return farmId;
        }

        public String getFarmName() {
            return farmName;
        }

        /**
         * Returns the raw text; turning it into a number, e.g. Double.parseDouble("12.50") giving
         * 12.5, is left to the caller.
         */
        public String getAllArea() {
            return allArea;
        }

        public String getPresentArea() {
            return presentArea;
        }

        public String getCropCheckStatus() {
            return cropCheckStatus;
        }
    }
}
