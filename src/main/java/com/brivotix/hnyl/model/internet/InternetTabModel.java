/*
 * Pairs an id with a tab name as two public strings; the accessors only read or assign them.
 */
package com.brivotix.hnyl.model.internet;

public class InternetTabModel {

    public String id;
    public String tabName;

    public String getId() {
        return id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
