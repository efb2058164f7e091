/*
 * Wire message that groups a list of LocationInfo points with id, phone, token, a
 * GulfstreamOrderType and a plutus_data string. The Builder's chaining setters store the raw
 * values. build() hands them to the private constructor, which copies the scalars and passes the
 * point list through immutableCopyOf.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Billing points of one trip, sent with a coordinate report. */
public final class DriverOrderMoneyGetReqV2 extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING) public final String id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING) public final String phone;
    @ProtoField(tag = 3, type = Message.Datatype.STRING) public final String token;
    /**
     * REPEATED, so each LocationInfo in the list is written as its own tag-4 entry, in list order.
     */
    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = LocationInfo.class) public final java.util.List<LocationInfo> info;
    /**
     * Encoded through GulfstreamOrderType.getValue(): NONCARPOOL as 0, CARPOOL as 1.
     */
    @ProtoField(tag = 5, type = Message.Datatype.ENUM) public final GulfstreamOrderType order_type;
    @ProtoField(tag = 6, type = Message.Datatype.STRING) public final String plutus_data;

    private DriverOrderMoneyGetReqV2(Builder b) {
        id = b.id;
        phone = b.phone;
        token = b.token;
        // Only the list field goes through immutableCopyOf; the other five fields are assigned as
        // given.
        info = immutableCopyOf(b.info);
        order_type = b.order_type;
        plutus_data = b.plutus_data;
        setBuilder(b);
    }

    public static final class Builder extends Message.Builder<DriverOrderMoneyGetReqV2> {
        public String id;
        public String phone;
        public String token;
        public java.util.List<LocationInfo> info;
        public GulfstreamOrderType order_type;
        public String plutus_data;

        public Builder id(String v) { id = v; return this; }
        public Builder phone(String v) { phone = v; return this; }
        public Builder token(String v) { token = v; return this; }
        public Builder info(java.util.List<LocationInfo> v) { info = v; return this; }
        public Builder order_type(GulfstreamOrderType v) { order_type = v; return this; }
        public Builder plutus_data(String v) { plutus_data = v; return this; }

        @Override public DriverOrderMoneyGetReqV2 build() { return new DriverOrderMoneyGetReqV2(this); }
    }
}
