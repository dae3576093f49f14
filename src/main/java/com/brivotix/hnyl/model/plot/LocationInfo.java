/*
 * Holds one map search result: a title, an address and a position as two doubles.
 */
package com.brivotix.hnyl.model.plot;

/**
 * Map search result (POI).
 */
public class LocationInfo {

    public String title;
    public String address;
    /**
     * Plain doubles start at 0.0, so an unset position reads as 0, 0 rather than null; no range is
     * checked.
     */
    public double latitude;
    public double longitude;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
