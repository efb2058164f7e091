// Stand-in for the navigation engine's location fix (outside code).
package com.didi.navi.outer.navigation;

public class NavLocation {
    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final long time;
    public float speed;

    public NavLocation(double latitude, double longitude, float accuracy, float speed, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.speed = speed;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }
}
