/*
 * Holds one cached track point as OrderCacheStore fills it. It has the row id plus nested groups
 * for order status, sensor readings and the GPS fix, and each group is null until set.
 */
package com.peltelin.driver.ntrack;

import okio.ByteString;

/**
 * One cached track point of tbl_order_track_n: the trip state, the sensors and the GPS fix.
 */
public class TrackRecord {
    public long id;
    public OrderStatusInfo statusInfo;
    public SensorInfo sensorInfo;
    public GpsInfo gpsInfo;
    public ByteString mapExtraPointData;

    public static class OrderStatusInfo {
        public String trackId;
        public int status;
    }

    public static class SensorInfo {
        public float accX;
        public float accY;
        public float accZ;
        public float yaw;
        public float roll;
        public float pitch;
    }

    public static class GpsInfo {
        /**
         * x holds the longitude and y the latitude.
         */
        public double x;
        public double y;
        public double accuracy;
        public double direction;
        public double speed;
        public long time;
        public String provider;
    }
}
