/*
 * Holds the signed-in user's profile response: code and msg on top, with every profile field
 * nested in DataBean as a string.
 */
package com.brivotix.hnyl.model;

/**
 * Signed-in user profile response.
 */
public class UserInfoModel {

    public int code;
    public String msg;
    /**
     * Null when the response has no data object; check it before reading the profile.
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
     * User profile; cropCheckStatus "0" none, "1" under review, "2" certified, "3" failed.
     */
    public static class DataBean {

        /**
         * userId and corpId are strings, so compare them with equals.
         */
        public String userId;
        public String corpId;
        /**
         * nickName and avatar stay null when the server omits them.
         */
        public String nickName;
        public String avatar;
        /**
         * Kept as text, so leading zeros and symbols survive.
         */
        public String phonenumber;
        /**
         * Status codes are strings too, so test them with "2".equals(status) rather than ==; null
         * means no status was sent.
         */
        public String cropCheckStatus;

        public String getUserId() {
            return userId;
        }

        public String getCorpId() {
            return corpId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getCropCheckStatus() {
            return cropCheckStatus;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCorpId(String corpId) {
            this.corpId = corpId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public void setCropCheckStatus(String cropCheckStatus) {
            this.cropCheckStatus = cropCheckStatus;
        }
    }
}
