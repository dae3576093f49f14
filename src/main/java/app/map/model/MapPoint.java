/*
 * Serializable map vertex that pairs a LatLng with an isBigCircle flag. Both fields are public and
 * also have getters and setters.
 */
package app.map.model;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class MapPoint implements Serializable {
    public LatLng latLng;
    public boolean isBigCircle;
    /**
     * The Boolean argument is unboxed into the boolean field, so passing null throws
     * NullPointerException.
     */
    public MapPoint(LatLng latLng,Boolean isBigCircle){
        this.latLng = latLng;
        this.isBigCircle = isBigCircle;
    }
    public LatLng getLatLng() {
        return latLng;
    }

    public boolean isBigCircle() {
        return isBigCircle;
    }

    public void setBigCircle(boolean bigCircle) {
        isBigCircle = bigCircle;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
