/*
 * Holds a reply code, message and a nested record with the captcha's uuid and picture text; it
 * declares no setters.
 */
package com.brivotix.hnyl.model.login;

/**
 * Reply of the image captcha request {code, msg, data}: the captcha's uuid and its picture as a
 * base64 PNG.
 */
public class CaptchaModel {
    public int code;
    public String msg;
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

    public static class DataBean {
        public String uuid;
        /**
         * Nothing here decodes it; showing it needs a base64 decode of this text into PNG bytes.
         */
        public String img;

        public String getUuid() {
            return uuid;
        }

        public String getImg() {
            return img;
        }
    }
}
