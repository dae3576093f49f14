/*
 * Holds a version-check response: code and msg at the top, with the release details nested in
 * DataBean. Unset fields keep their Java defaults, so a missing data object is null and missing
 * flags read false.
 */
package com.brivotix.hnyl.model;

/**
 * App version check response.
 */
public class UpdateModel {

    public int code;
    public String msg;
    /**
     * Null when no data object arrives; check it before reading any release field.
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
     * Latest release: isDeploy says whether one is published, build is the version code, url the APK.
     */
    public static class DataBean {

        /**
         * False by default, so a release counts as published only when the response sets this
         * field.
         */
        public boolean isDeploy;
        public String version;
        /**
         * A string, not a number; comparing it with an installed version code needs parsing first.
         */
        public String build;
        public String description;
        /**
         * Defaults to false when never set.
         */
        public boolean isForce;
        public String url;

        public boolean isIsDeploy() {
            return isDeploy;
        }

        public String getVersion() {
            return version;
        }

        public String getBuild() {
            return build;
        }

        public String getDescription() {
            return description;
        }

        public boolean isIsForce() {
            return isForce;
        }

        public String getUrl() {
            return url;
        }

        public void setIsDeploy(boolean isDeploy) {
            this.isDeploy = isDeploy;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setBuild(String build) {
            this.build = build;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsForce(boolean isForce) {
            this.isForce = isForce;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
