/*
 * Holds a reply code, message and a list of CityChildModel; with getters only, its public fields
 * are written directly.
 */
package com.brivotix.hnyl.model.login;

import java.util.List;

/**
 * Reply of the region tree request {code, msg, data}: the top areas, each holding its children.
 */
public class AreaTreeModel {
    public int code;
    public String msg;
    public List<CityChildModel> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CityChildModel> getData() {
        return data;
    }
}
