/*
 * Holds a login reply: a code, message and a nested record of the token, user and farm fields the
 * app keeps. It declares getters only, so values come from writing the public fields.
 */
package com.brivotix.hnyl.model.login;

/**
 * Reply of the login request {code, msg, data}: the token and what the app keeps of the user.
 */
public class LoginModel {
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
        /**
         * The underscore is kept in the field and getter name, getAccess_token.
         */
        public String access_token;
        public String userId;
        public String nickName;
        public String phonenumber;
        public String corpId;
        /**
         * Text status, the same field name that HomeDataModel.DataBean carries.
         */
        public String cropCheckStatus;
        public String farmId;
        public String farmName;
        /**
         * True while the user has no farm yet; the login then leads to the farm set-up.
         */
        public boolean isNewUser;

        public String getAccess_token() {
            return access_token;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getCorpId() {
            return corpId;
        }

        public String getCropCheckStatus() {
            return cropCheckStatus;
        }

        public String getFarmId() {
            return farmId;
        }

        public String getFarmName() {
            return farmName;
        }

        /**
         * Named isIsNewUser because the field itself begins with is; a boolean starts false, so if
         * nothing sets it the user counts as not new.
         */
        public boolean isIsNewUser() {
            return isNewUser;
        }
    }
}
