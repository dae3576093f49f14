/*
 * Carries a reply's status code, message and a list of menu entries, each pairing a
 * CityEntranceModel for display with a path string for where a tap leads.
 */
package com.brivotix.hnyl.model.city;

import java.util.List;

/**
 * Mobile menu (entrance) list response.
 */
public class MobileRoutersModel {

    public int code;
    public String msg;
    /**
     * getData hands back this same list, so changing it changes the model; it stays null until
     * set.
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
     * One menu entry; params holds what the entrance grid shows.
     */
    public static class DataBean {

        /**
         * A CityEntranceModel reused as the entry's display data; null until set, so its name,
         * icon and show flag cannot be read before then.
         */
        public CityEntranceModel params;
        /** Where the entrance leads: "applyProgress", "finance", or a web address. */
        public String path;

        public CityEntranceModel getParams() {
            return params;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setParams(CityEntranceModel params) {
            this.params = params;
        }
    }
}
