/*
 * Wire message that holds a single order id string at tag 1. The id is set through the chaining
 * Builder.oid() and frozen into a final field when build() calls the private constructor.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message: an order was cancelled.
 */
public final class DriverOrderCancelledReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    /**
     * Nothing checks the id, so an unset oid gives a message whose oid is null.
     */
    private DriverOrderCancelledReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
