/*
 * Wire message whose only content is an order id string at tag 1. The id is filled through the
 * Builder's chaining oid() and fixed in a final field by build().
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message: the driver's grab of an order failed.
 */
public final class OspreyOrderStriveFailReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    /**
     * A builder without an oid still builds, leaving oid null.
     */
    private OspreyOrderStriveFailReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
