/*
 * Maps the work-type dictionary response: code and msg report how the call went, and data lists
 * each type's id and name. Only getters are provided, and code has none, so code is read from its
 * public field.
 */
package com.brivotix.hnyl.model.work;

import java.util.List;

/**
 * Farm-work type dictionary response (GET /mobile/dictWork/listAll).
 */
public class DictWorkModel {

    public int code;
    public String msg;
    public List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Farm-work type.
     */
    public static class DataBean {

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
