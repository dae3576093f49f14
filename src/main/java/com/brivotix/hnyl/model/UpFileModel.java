/*
 * Holds an upload response: code and msg at the top, and data nested in DataBean, which carries
 * the url.
 */
package com.brivotix.hnyl.model;

/**
 * File upload response; data.url is the stored file address.
 */
public class UpFileModel {

    public int code;
    public String msg;
    /**
     * Null when the response has no data object, so check it before calling getUrl.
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
     * Uploaded file.
     */
    public static class DataBean {

        /**
         * Stays null when the data object has no url.
         */
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
