/*
 * Keeps the last coordinates in two volatile doubles. Both read 0.0 until the first update. update
 * writes them one after the other, so a reader on another thread can see a new latitude with the
 * old longitude.
 */
package com.peltelin.driver.sdk.location;

/**
 * The latest coordinates, shared app-wide.
 */
public final class LocationCache {
    private static final LocationCache INSTANCE = new LocationCache();
    private volatile double latitude;
    private volatile double longitude;

    public static LocationCache getInstance() {
        return INSTANCE;
    }

    public void update(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
