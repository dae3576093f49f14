/*
 * Carries a reply's status code and message with a nested record of the farm's latitude and
 * longitude, both kept as strings.
 */
package com.brivotix.hnyl.model.farm;

/**
 * Farm details response.
 */
public class FarmDetailsModel {

    public int code;
    public String msg;
    /**
     * Null until set, so the position cannot be read before that.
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
     * Farm position as text.
     */
    public static class DataBean {

        /**
         * Stays text; a caller needing a number parses it, e.g. Double.parseDouble("30.5") gives
         * 30.5, and null or non-numeric text throws there.
         */
        public String lat;
        public String lon;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
