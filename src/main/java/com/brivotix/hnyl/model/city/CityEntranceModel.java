/*
 * Describes one entrance tile by its name, icon address and a show flag, all kept as strings.
 */
package com.brivotix.hnyl.model.city;

/**
 * Entrance grid item: name, icon URL, isShow "1" to show.
 */
public class CityEntranceModel {

    public String name;
    public String icon;
    /**
     * A String, not a boolean, so it starts as null, and a test for showing must use equals rather
     * than ==.
     */
    public String isShow;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
