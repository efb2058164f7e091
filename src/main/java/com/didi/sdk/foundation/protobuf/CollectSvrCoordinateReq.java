/*
 * Immutable Wire protobuf message for one coordinate report, filled through the nested Builder.
 * Each field is a boxed, nullable value annotated with its field number and wire type. The private
 * constructor copies every Builder field and then hands the builder to the Message base, so a
 * message can only come from Builder.build.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** One coordinate report of the coordinate stream. */
public final class CollectSvrCoordinateReq extends Message {
    /**
     * Tags run from 1 to 34 with no gaps, in declaration order. A field is identified on the wire
     * by its tag, not its name, so changing a tag breaks existing readers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32) public final Integer biztype;
    @ProtoField(tag = 2, type = Message.Datatype.INT64) public final Long user_id;
    @ProtoField(tag = 3, type = Message.Datatype.STRING) public final String car_levels;
    @ProtoField(tag = 4, type = Message.Datatype.STRING) public final String phone;
    /**
     * Longitude and latitude are 64-bit doubles, while altitude at tag 7 is a 32-bit float.
     */
    @ProtoField(tag = 5, type = Message.Datatype.DOUBLE) public final Double lng;
    @ProtoField(tag = 6, type = Message.Datatype.DOUBLE) public final Double lat;
    @ProtoField(tag = 7, type = Message.Datatype.FLOAT) public final Float altitude;
    @ProtoField(tag = 8, type = Message.Datatype.INT32) public final Integer gps_source;
    @ProtoField(tag = 9, type = Message.Datatype.DOUBLE) public final Double accuracy;
    @ProtoField(tag = 10, type = Message.Datatype.DOUBLE) public final Double direction;
    @ProtoField(tag = 11, type = Message.Datatype.DOUBLE) public final Double speed;
    /**
     * The three acceleration axes and three angles, tags 12 to 17, are all 32-bit floats.
     */
    @ProtoField(tag = 12, type = Message.Datatype.FLOAT) public final Float acceleratedSpeedX;
    @ProtoField(tag = 13, type = Message.Datatype.FLOAT) public final Float acceleratedSpeedY;
    @ProtoField(tag = 14, type = Message.Datatype.FLOAT) public final Float acceleratedSpeedZ;
    @ProtoField(tag = 15, type = Message.Datatype.FLOAT) public final Float includedAngleYaw;
    @ProtoField(tag = 16, type = Message.Datatype.FLOAT) public final Float includedAnglePitch;
    @ProtoField(tag = 17, type = Message.Datatype.FLOAT) public final Float includedAngleRoll;
    @ProtoField(tag = 18, type = Message.Datatype.FLOAT) public final Float air_pressure;
    /**
     * Tags 19 and 20 are INT64, held as Long so values beyond the 32-bit range fit.
     */
    @ProtoField(tag = 19, type = Message.Datatype.INT64) public final Long local_time64_mobile;
    @ProtoField(tag = 20, type = Message.Datatype.INT64) public final Long local_time64_gps;
    /**
     * An ENUM field is encoded as the number of the CoordinateType constant.
     */
    @ProtoField(tag = 21, type = Message.Datatype.ENUM) public final CoordinateType type;
    /**
     * BOOL fields are boxed Booleans, so null, meaning unset, stays distinct from false.
     */
    @ProtoField(tag = 22, type = Message.Datatype.BOOL) public final Boolean pull_peer;
    @ProtoField(tag = 23, type = Message.Datatype.INT32) public final Integer state;
    @ProtoField(tag = 24, type = Message.Datatype.INT32) public final Integer bizstatus;
    /**
     * This is the only field with no type attribute; it holds a nested DriverOrderMoneyGetReqV2
     * message.
     */
    @ProtoField(tag = 25) public final DriverOrderMoneyGetReqV2 plutus_data;
    @ProtoField(tag = 26, type = Message.Datatype.BOOL) public final Boolean is_billing;
    /**
     * A raw bytes field held as an okio ByteString, which cannot be changed after it is created.
     */
    @ProtoField(tag = 27, type = Message.Datatype.BYTES) public final okio.ByteString map_extra_message_data;
    /**
     * The status codes here and at tags 30 to 34 are plain INT32 values, stored without any range
     * check.
     */
    @ProtoField(tag = 28, type = Message.Datatype.INT32) public final Integer order_status;
    @ProtoField(tag = 29, type = Message.Datatype.STRING) public final String location_vdr;
    @ProtoField(tag = 30, type = Message.Datatype.INT32) public final Integer listen_status;
    @ProtoField(tag = 31, type = Message.Datatype.INT32) public final Integer rt_status;
    @ProtoField(tag = 32, type = Message.Datatype.INT32) public final Integer order_biztype;
    @ProtoField(tag = 33, type = Message.Datatype.INT32) public final Integer carpool;
    @ProtoField(tag = 34, type = Message.Datatype.INT32) public final Integer role;

    /**
     * Each field is assigned once from the Builder, so setter calls made on the Builder afterwards
     * do not alter a built message.
     */
    private CollectSvrCoordinateReq(Builder b) {
        biztype = b.biztype;
        user_id = b.user_id;
        car_levels = b.car_levels;
        phone = b.phone;
        lng = b.lng;
        lat = b.lat;
        altitude = b.altitude;
        gps_source = b.gps_source;
        accuracy = b.accuracy;
        direction = b.direction;
        speed = b.speed;
        acceleratedSpeedX = b.acceleratedSpeedX;
        acceleratedSpeedY = b.acceleratedSpeedY;
        acceleratedSpeedZ = b.acceleratedSpeedZ;
        includedAngleYaw = b.includedAngleYaw;
        includedAnglePitch = b.includedAnglePitch;
        includedAngleRoll = b.includedAngleRoll;
        air_pressure = b.air_pressure;
        local_time64_mobile = b.local_time64_mobile;
        local_time64_gps = b.local_time64_gps;
        type = b.type;
        pull_peer = b.pull_peer;
        state = b.state;
        bizstatus = b.bizstatus;
        plutus_data = b.plutus_data;
        is_billing = b.is_billing;
        map_extra_message_data = b.map_extra_message_data;
        order_status = b.order_status;
        location_vdr = b.location_vdr;
        listen_status = b.listen_status;
        rt_status = b.rt_status;
        order_biztype = b.order_biztype;
        carpool = b.carpool;
        role = b.role;
        // Called last, after every final field has been assigned.
        setBuilder(b);
    }

    /**
     * Every setter assigns its field and returns this, so calls chain, for example new
     * Builder().lng(1.5).lat(2.5).build().
     */
    public static final class Builder extends Message.Builder<CollectSvrCoordinateReq> {
        /**
         * The fields are public, so callers may also assign them directly; a field never set stays
         * null.
         */
        public Integer biztype;
        public Long user_id;
        public String car_levels;
        public String phone;
        public Double lng;
        public Double lat;
        public Float altitude;
        public Integer gps_source;
        public Double accuracy;
        public Double direction;
        public Double speed;
        public Float acceleratedSpeedX;
        public Float acceleratedSpeedY;
        public Float acceleratedSpeedZ;
        public Float includedAngleYaw;
        public Float includedAnglePitch;
        public Float includedAngleRoll;
        public Float air_pressure;
        public Long local_time64_mobile;
        public Long local_time64_gps;
        public CoordinateType type;
        public Boolean pull_peer;
        public Integer state;
        public Integer bizstatus;
        public DriverOrderMoneyGetReqV2 plutus_data;
        public Boolean is_billing;
        public okio.ByteString map_extra_message_data;
        public Integer order_status;
        public String location_vdr;
        public Integer listen_status;
        public Integer rt_status;
        public Integer order_biztype;
        public Integer carpool;
        public Integer role;

        /**
         * Setters accept null, which clears a value set earlier.
         */
        public Builder biztype(Integer v) { biztype = v; return this; }
        public Builder user_id(Long v) { user_id = v; return this; }
        public Builder car_levels(String v) { car_levels = v; return this; }
        public Builder phone(String v) { phone = v; return this; }
        public Builder lng(Double v) { lng = v; return this; }
        public Builder lat(Double v) { lat = v; return this; }
        public Builder altitude(Float v) { altitude = v; return this; }
        public Builder gps_source(Integer v) { gps_source = v; return this; }
        public Builder accuracy(Double v) { accuracy = v; return this; }
        public Builder direction(Double v) { direction = v; return this; }
        public Builder speed(Double v) { speed = v; return this; }
        public Builder acceleratedSpeedX(Float v) { acceleratedSpeedX = v; return this; }
        public Builder acceleratedSpeedY(Float v) { acceleratedSpeedY = v; return this; }
        public Builder acceleratedSpeedZ(Float v) { acceleratedSpeedZ = v; return this; }
        public Builder includedAngleYaw(Float v) { includedAngleYaw = v; return this; }
        public Builder includedAnglePitch(Float v) { includedAnglePitch = v; return this; }
        public Builder includedAngleRoll(Float v) { includedAngleRoll = v; return this; }
        public Builder air_pressure(Float v) { air_pressure = v; return this; }
        public Builder local_time64_mobile(Long v) { local_time64_mobile = v; return this; }
        public Builder local_time64_gps(Long v) { local_time64_gps = v; return this; }
        public Builder type(CoordinateType v) { type = v; return this; }
        public Builder pull_peer(Boolean v) { pull_peer = v; return this; }
        public Builder state(Integer v) { state = v; return this; }
        public Builder bizstatus(Integer v) { bizstatus = v; return this; }
        public Builder plutus_data(DriverOrderMoneyGetReqV2 v) { plutus_data = v; return this; }
        public Builder is_billing(Boolean v) { is_billing = v; return this; }
        public Builder map_extra_message_data(okio.ByteString v) { map_extra_message_data = v; return this; }
        public Builder order_status(Integer v) { order_status = v; return this; }
        public Builder location_vdr(String v) { location_vdr = v; return this; }
        public Builder listen_status(Integer v) { listen_status = v; return this; }
        public Builder rt_status(Integer v) { rt_status = v; return this; }
        public Builder order_biztype(Integer v) { order_biztype = v; return this; }
        public Builder carpool(Integer v) { carpool = v; return this; }
        public Builder role(Integer v) { role = v; return this; }

        /**
         * The message takes the Builder's values as they stand, so an empty Builder gives a
         * message with all 34 fields null.
         */
        @Override public CollectSvrCoordinateReq build() { return new CollectSvrCoordinateReq(this); }
    }
}
