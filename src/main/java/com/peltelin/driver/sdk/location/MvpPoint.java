/*
 * Pairs a geographic position with a POI name in public mutable fields. toString prints both.
 */
package com.peltelin.driver.sdk.location;

/**
 * <strong>Point</strong>
 * 地理点及其POI名称
 */
public class MvpPoint {
    public MvpLatLng position;
    public String poiName;

    public MvpPoint(MvpLatLng position, String poiName) {
        this.position = position;
        this.poiName = poiName;
    }

    @Override public String toString() {
        return "MvpPoint{" + "position=" + position + ", poiName='" + poiName + '\'' + '}';
    }
}
