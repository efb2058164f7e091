// Stand-in for the maker's location SDK fix (com.didichuxing.bigdata.dp.locsdk): wraps an Android Location.
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

public class DIDILocation {
    private double longtitude;
    private double latitude;
    private final double altitude;
    private final float accuracy;
    private final float bearing;
    private final float speed;
    private final long time;
    private final String provider;

    public DIDILocation(Location l) {
        this(l.getLongitude(), l.getLatitude(), l.getAltitude(), l.getAccuracy(), l.getBearing(), l.getSpeed(),
                l.getTime(), l.getProvider());
    }

    private DIDILocation(double lng, double lat, double alt, float acc, float bearing, float speed, long time, String provider) {
        this.longtitude = lng;
        this.latitude = lat;
        this.altitude = alt;
        this.accuracy = acc;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
        this.provider = provider;
    }

    /** Copy. */
    public static DIDILocation copyOf(DIDILocation l) {
        return new DIDILocation(l.longtitude, l.latitude, l.altitude, l.accuracy, l.bearing, l.speed, l.time, l.provider);
    }

    public double getLongitude() { return longtitude; }
    public double getLatitude() { return latitude; }
    public double getAltitude() { return altitude; }
    public float getAccuracy() { return accuracy; }
    public float getBearing() { return bearing; }
    public float getSpeed() { return speed; }
    public long getTime() { return time; }
    public String getProvider() { return provider; }
}
