/*
 * Wraps a message, a count, a result code and a list of DataBean entries, each describing one city
 * through string fields. The outer class and the nested type both implement Serializable, so a
 * whole instance, list included, can be written in serialized form as long as the list
 * implementation is serializable too. All fields are public with plain getters and setters that
 * assign without checks.
 */
package com.brivotix.hnyl.model.login;

import java.io.Serializable;
import java.util.List;

public class CityListModel implements Serializable {

    public String message;
    /**
     * count is kept separately from data rather than derived from the list size; an unset int
     * stays 0 and an unset list stays null.
     */
    public int count;
    public int rstcode;
    public List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public int getRstcode() {
        return rstcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRstcode(int rstcode) {
        this.rstcode = rstcode;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The nested type must remain Serializable; otherwise serializing the outer object with a
     * non-empty data list throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        public String code;
        public String name;
        public String city_admin;
        public String city_code;
        public String city_api_code;
        public String map_url;
        /**
         * longitude_latitude is a single string holding both coordinates; nothing here splits or
         * parses it, so callers must do so and handle null.
         */
        public String longitude_latitude;
        public String pinyin;
        public String db;
        public String id;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getCity_admin() {
            return city_admin;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getCity_api_code() {
            return city_api_code;
        }

        public String getMap_url() {
            return map_url;
        }

        public String getLongitude_latitude() {
            return longitude_latitude;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getDb() {
            return db;
        }

        public String getId() {
            return id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCity_admin(String city_admin) {
            this.city_admin = city_admin;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setCity_api_code(String city_api_code) {
            this.city_api_code = city_api_code;
        }

        public void setMap_url(String map_url) {
            this.map_url = map_url;
        }

        public void setLongitude_latitude(String longitude_latitude) {
            this.longitude_latitude = longitude_latitude;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setDb(String db) {
            this.db = db;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
