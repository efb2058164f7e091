package com.peltelin.driver.sdk.location;

import com.didi.sdk.business.api.LocationService;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

/**
 * A location fix from the location SDK, with the time it reached the app.
 */
public class MvpLocation implements LocationService.LocationData {
    /** Coordinate systems; the values match the protobuf CoordinateType. */
    public enum CoordinateType {
        WGS_84(0), GCJ_02(1), BD_09(2);

        private final int value;

        CoordinateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final DIDILocation location;
    private final long locateTime = System.currentTimeMillis();

    public MvpLocation(DIDILocation location) {
        this.location = location;
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    public float getAccuracy() {
        return location.getAccuracy();
    }

    public float getBearing() {
        return location.getBearing();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    /** The fix's own (GPS) time. */
    public long getGpsTime() {
        return location.getTime();
    }

    public long getTime() {
        return location.getTime();
    }

    @Override
    public long getLocateTime() {
        return locateTime;
    }

    /** The provider name, carried to the map extra data. */
    public String getLocationExtra() {
        return location.getProvider();
    }

    /** Dead-reckoning (VDR) data: this location source gives none. */
    public String getVdrLocation() {
        return null;
    }

    @Override
    public String toString() {
        return "MvpLocation{" + getLatitude() + "," + getLongitude() + ", acc=" + getAccuracy() + ", time=" + getTime() + "}";
    }
}
