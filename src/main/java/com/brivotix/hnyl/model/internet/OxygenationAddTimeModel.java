/*
 * Holds one named time window as start and end strings plus an on/off flag. Nothing here parses
 * the times or checks that the start comes before the end.
 */
package com.brivotix.hnyl.model.internet;

public class OxygenationAddTimeModel {

    public String timeName;
    public String startTime;
    public String endTime;
    public boolean isOpen;

    public String getTimeName() {
        return timeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * setOpen and isOpen follow boolean accessor naming for the isOpen field, which is false until
     * set.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }
}
