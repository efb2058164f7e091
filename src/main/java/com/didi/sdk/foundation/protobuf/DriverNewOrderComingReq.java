/*
 * Wire message carrying only an order id string under tag 1. Its Builder's oid() setter chains,
 * and build() hands the builder to the private constructor, which fixes the id in a final field.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message: a new order offered to the driver.
 */
public final class DriverNewOrderComingReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    /**
     * A null oid stays null here.
     */
    private DriverNewOrderComingReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
