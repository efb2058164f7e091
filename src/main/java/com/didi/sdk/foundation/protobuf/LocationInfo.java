/*
 * Wire message for one point. It holds position x and y with its CoordinateType, and accuracy,
 * direction and speed as doubles. It also holds three acceleration floats and three angle floats,
 * an INT32 timestamp, a LocationType and a bytes field. Each field is set through a chaining
 * Builder setter, and build() passes the builder to the private constructor, which copies all
 * fifteen fields unchanged. DriverOrderMoneyGetReqV2 carries a list of these under its tag 4.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** One cached billing point. */
public final class LocationInfo extends Message {
    /**
     * Tags run from 1 to 15, and protobuf writes any tag up to 15 with a one-byte key, (tag << 3)
     * | wire type; for example x, tag 1 as a 64-bit double, gets key 9.
     */
    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE) public final Double x;
    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE) public final Double y;
    /**
     * Encoded as CoordinateType.getValue(); for example, GCJ_02 goes out as 1.
     */
    @ProtoField(tag = 3, type = Message.Datatype.ENUM) public final CoordinateType type;
    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE) public final Double accuracy;
    @ProtoField(tag = 5, type = Message.Datatype.DOUBLE) public final Double direction;
    @ProtoField(tag = 6, type = Message.Datatype.DOUBLE) public final Double speed;
    /**
     * The six motion fields are 32-bit FLOAT, while the position, accuracy, direction and speed
     * fields above are 64-bit DOUBLE.
     */
    @ProtoField(tag = 7, type = Message.Datatype.FLOAT) public final Float acceleratedSpeedX;
    @ProtoField(tag = 8, type = Message.Datatype.FLOAT) public final Float acceleratedSpeedY;
    @ProtoField(tag = 9, type = Message.Datatype.FLOAT) public final Float acceleratedSpeedZ;
    @ProtoField(tag = 10, type = Message.Datatype.FLOAT) public final Float includedAngleYaw;
    @ProtoField(tag = 11, type = Message.Datatype.FLOAT) public final Float includedAngleRoll;
    @ProtoField(tag = 12, type = Message.Datatype.FLOAT) public final Float includedAnglePitch;
    /**
     * INT32, so the largest value this field can hold is 2,147,483,647.
     */
    @ProtoField(tag = 13, type = Message.Datatype.INT32) public final Integer timestamp;
    /**
     * LocationType starts its numbering at 1, so no constant here encodes as 0.
     */
    @ProtoField(tag = 14, type = Message.Datatype.ENUM) public final LocationType locType;
    /**
     * Wire writes these bytes length-prefixed under tag 15, with key (15 << 3) | 2 = 122.
     */
    @ProtoField(tag = 15, type = Message.Datatype.BYTES) public final okio.ByteString mapExtraPointData;

    /**
     * Every field is copied straight from the builder with no defaults, so a field that is never
     * set stays null.
     */
    private LocationInfo(Builder b) {
        x = b.x;
        y = b.y;
        type = b.type;
        accuracy = b.accuracy;
        direction = b.direction;
        speed = b.speed;
        acceleratedSpeedX = b.acceleratedSpeedX;
        acceleratedSpeedY = b.acceleratedSpeedY;
        acceleratedSpeedZ = b.acceleratedSpeedZ;
        includedAngleYaw = b.includedAngleYaw;
        includedAngleRoll = b.includedAngleRoll;
        includedAnglePitch = b.includedAnglePitch;
        timestamp = b.timestamp;
        locType = b.locType;
        mapExtraPointData = b.mapExtraPointData;
        setBuilder(b);
    }

    public static final class Builder extends Message.Builder<LocationInfo> {
        public Double x;
        public Double y;
        public CoordinateType type;
        public Double accuracy;
        public Double direction;
        public Double speed;
        public Float acceleratedSpeedX;
        public Float acceleratedSpeedY;
        public Float acceleratedSpeedZ;
        public Float includedAngleYaw;
        public Float includedAngleRoll;
        public Float includedAnglePitch;
        public Integer timestamp;
        public LocationType locType;
        public okio.ByteString mapExtraPointData;

        public Builder x(Double v) { x = v; return this; }
        public Builder y(Double v) { y = v; return this; }
        public Builder type(CoordinateType v) { type = v; return this; }
        public Builder accuracy(Double v) { accuracy = v; return this; }
        public Builder direction(Double v) { direction = v; return this; }
        public Builder speed(Double v) { speed = v; return this; }
        public Builder acceleratedSpeedX(Float v) { acceleratedSpeedX = v; return this; }
        public Builder acceleratedSpeedY(Float v) { acceleratedSpeedY = v; return this; }
        public Builder acceleratedSpeedZ(Float v) { acceleratedSpeedZ = v; return this; }
        public Builder includedAngleYaw(Float v) { includedAngleYaw = v; return this; }
        public Builder includedAngleRoll(Float v) { includedAngleRoll = v; return this; }
        public Builder includedAnglePitch(Float v) { includedAnglePitch = v; return this; }
        public Builder timestamp(Integer v) { timestamp = v; return this; }
        public Builder locType(LocationType v) { locType = v; return this; }
        public Builder mapExtraPointData(okio.ByteString v) { mapExtraPointData = v; return this; }

        @Override public LocationInfo build() { return new LocationInfo(this); }
    }
}
