/*
 * Wire message with an order id, an INT64 timestamp and two strings, plutus_data and total_fee.
 * The Builder's chaining setters collect them, and build() passes the builder to the private
 * constructor, which copies all four.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message: the realtime fee of an order in service.
 */
public final class OrderRealtimeFeeReqV2 extends Message {
    /**
     * The constructor and builder never apply this 0L. A timestamp left unset stays null, so a
     * caller that wants 0 must fall back to this constant itself.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long timestamp;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String plutus_data;
    /**
     * The fee travels as a string, not a number, so its format is whatever the sender puts in it.
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String total_fee;

    private OrderRealtimeFeeReqV2(Builder builder) {
        oid = builder.oid;
        timestamp = builder.timestamp;
        plutus_data = builder.plutus_data;
        total_fee = builder.total_fee;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Long timestamp;
        public String plutus_data;
        public String total_fee;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder plutus_data(String plutusData) {
            this.plutus_data = plutusData;
            return this;
        }

        public Builder total_fee(String totalFee) {
            this.total_fee = totalFee;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
