/*
 * Record of one track sample, holding position, time, motion sensor and orientation readings,
 * upload flag and raw bytes, built only through the nested Builder. The builder applies the
 * class's two defaults: a non-positive time becomes the current time and empty extra data becomes
 * "-1". toBuilder() copies a point back into a builder to make edited copies, and toString()
 * renders a compact comma-separated line. All fields are final except trackId, which can still be
 * changed after build.
 */
package com.peltelin.driver.seventyfivezphestutp;

import android.text.TextUtils;

import com.peltelin.driver.sdk.util.TimeUtil;

/**
 * 轨迹点数据类，通过 {@link Builder} 构建
 */
public final class TrackPoint {

    /**
     * 司机ID
     */
    public final String driverId;

    /**
     * 定位类型
     */
    public final String locType;

    /**
     * 纬度
     */
    public final double lat;

    /**
     * 经度
     */
    public final double lng;

    /**
     * 时间戳（毫秒）
     */
    public final long time;

    /**
     * 定位精度
     */
    public final double accuracy;

    /**
     * 速度
     */
    public final double speed;

    /**
     * 方向
     */
    public final double direction;

    /**
     * 加速度（X）
     */
    public final float accelX;

    /**
     * 加速度（Y）
     */
    public final float accelY;

    /**
     * 加速度（Z）
     */
    public final float accelZ;

    /**
     * 姿态（X）
     */
    public final float orientX;

    /**
     * 姿态（Y）
     */
    public final float orientY;

    /**
     * 姿态（Z）
     */
    public final float orientZ;

    /**
     * 扩展字段, 默认值"-1"
     */
    public final String extraData;

    /**
     * Copied through unchanged by the builder and toBuilder(); stays 0 when setSource is never
     * called.
     */
    public final int source;

    /**
     * 上传标记
     */
    public final int uploadFlag;

    /**
     * 原始数据
     */
    public final byte[] payload;

    /**
     * 轨迹ID
     */
    public long trackId;

    /**
     * Default for extraData, applied both by the builder's field initializer and by setExtraData
     * on empty input; TrackStore declares its own constant with the same text.
     */
    public static final String DEFAULT_VALUE = "-1";

    /**
     * Copies every builder field; the payload array is shared by reference, so later changes to
     * that array show in the point.
     */
    private TrackPoint(Builder builder) {
        this.trackId = builder.trackId;
        this.driverId = builder.driverId;
        this.locType = builder.locType;
        this.lat = builder.lat;
        this.lng = builder.lng;
        this.time = builder.time;
        this.accuracy = builder.accuracy;
        this.speed = builder.speed;
        this.direction = builder.direction;
        this.accelX = builder.accelX;
        this.accelY = builder.accelY;
        this.accelZ = builder.accelZ;
        this.orientX = builder.orientX;
        this.orientY = builder.orientY;
        this.orientZ = builder.orientZ;
        this.extraData = builder.extraData;
        this.source = builder.source;
        this.uploadFlag = builder.uploadFlag;
        this.payload = builder.payload;
    }

    /**
     * Returns a builder preloaded with all fields, time and extraData included, without re-running
     * the setter defaults, so build() on it yields a copy with the same values until a setter is
     * called.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        StringBuilder content = new StringBuilder();
        // Time is printed in whole seconds by integer division, e.g. 12345 ms prints 12; trackId,
        // driverId, extraData, source, uploadFlag and payload are left out, and a null locType
        // prints as "null".
        content.append(time / 1000).append(",").append(lat).append(",").append(lng).append(",spd=")
                .append(speed).append(",accuracy=").append(accuracy).append(",loc_type=")
                .append(locType).append(",dir=").append(direction).append(",")
                .append(accelX).append("|").append(accelY).append("|").append(accelZ).append(",")
                .append(orientX).append("|").append(orientY).append("|").append(orientZ);

        return content.toString();
    }

    /**
     * Fields start at Java defaults (zero or null) except extraData, which starts at "-1"; time
     * stays 0 if setTime is never called, because the current-time default lives only in that
     * setter.
     */
    public static class Builder {
        private long trackId;
        private String driverId;
        private String locType;
        private double lat;
        private double lng;
        private long time;
        private double accuracy;
        private double speed;
        private double direction;
        private float accelX;
        private float accelY;
        private float accelZ;
        private float orientX;
        private float orientY;
        private float orientZ;
        private String extraData = DEFAULT_VALUE;
        private int source;
        private int uploadFlag;
        private byte[] payload;

        public Builder() {
        }

        /**
         * Used only by toBuilder() to start from an existing point's values.
         */
        private Builder(TrackPoint trackPoint) {
            this.trackId = trackPoint.trackId;
            this.driverId = trackPoint.driverId;
            this.locType = trackPoint.locType;
            this.lat = trackPoint.lat;
            this.lng = trackPoint.lng;
            this.time = trackPoint.time;
            this.speed = trackPoint.speed;
            this.accuracy = trackPoint.accuracy;
            this.direction = trackPoint.direction;
            this.accelX = trackPoint.accelX;
            this.accelY = trackPoint.accelY;
            this.accelZ = trackPoint.accelZ;
            this.orientX = trackPoint.orientX;
            this.orientY = trackPoint.orientY;
            this.orientZ = trackPoint.orientZ;
            this.extraData = trackPoint.extraData;
            this.source = trackPoint.source;
            this.uploadFlag = trackPoint.uploadFlag;
            this.payload = trackPoint.payload;
        }

        public Builder setTrackId(long trackId) {
            this.trackId = trackId;
            return this;
        }

        public Builder setDriverId(String driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder setLocType(String locType) {
            this.locType = locType;
            return this;
        }

        public Builder setLat(double lat) {
            this.lat = lat;
            return this;
        }

        public Builder setLng(double lng) {
            this.lng = lng;
            return this;
        }

        /**
         * 非正数时间使用当前时间
         */
        public Builder setTime(long time) {
            // For example, setTime(0) or setTime(-5) stores TimeUtil.now(), while setTime(1500)
            // stores 1500.
            this.time = time > 0 ? time : TimeUtil.now();
            return this;
        }

        public Builder setSpeed(double speed) {
            this.speed = speed;
            return this;
        }

        public Builder setAccuracy(double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setDirection(double direction) {
            this.direction = direction;
            return this;
        }

        public Builder setAccelX(float accelX) {
            this.accelX = accelX;
            return this;
        }

        public Builder setAccelY(float accelY) {
            this.accelY = accelY;
            return this;
        }

        public Builder setAccelZ(float accelZ) {
            this.accelZ = accelZ;
            return this;
        }

        public Builder setOrientX(float orientX) {
            this.orientX = orientX;
            return this;
        }

        public Builder setOrientY(float orientY) {
            this.orientY = orientY;
            return this;
        }

        public Builder setOrientZ(float orientZ) {
            this.orientZ = orientZ;
            return this;
        }

        public Builder setExtraData(String extraData) {
            // Both null and "" map to "-1"; together with the field initializer and the copy
            // constructor, this means a built point's extraData is never null or empty.
            this.extraData = TextUtils.isEmpty(extraData) ? DEFAULT_VALUE : extraData;
            return this;
        }

        public Builder setSource(int source) {
            this.source = source;

            return this;
        }

        public Builder setUploadFlag(int uploadFlag) {
            this.uploadFlag = uploadFlag;
            return this;
        }

        public Builder setPayload(byte[] payload) {
            // Keeps the caller's array reference without copying it.
            this.payload = payload;
            return this;
        }

        /**
         * Performs no validation; each call returns a new point, and repeated builds from one
         * builder share the same payload array.
         */
        public TrackPoint build() {
            return new TrackPoint(this);
        }
    }
}
