/*
 * Event payload that carries a message and an optional key; the one-argument constructor leaves
 * mKey null.
 */
package com.brivotix.hnyl.model;

public class CommonEvent {

    public String mMsg;
    public String mKey;

    public String getMsg() {
        return mMsg;
    }
    public String getmKey() {
        return mKey;
    }

    public CommonEvent(String mMsg) {
        this.mMsg = mMsg;
    }
    public CommonEvent(String mKey,String mMsg) {
        this.mKey = mKey;
        this.mMsg = mMsg;
    }
}
