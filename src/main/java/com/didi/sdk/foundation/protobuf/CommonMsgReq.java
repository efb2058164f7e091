/*
 * Immutable Wire message with two fields, an INT32 type and a STRING data. Callers fill a Builder,
 * whose setters return the builder for chaining, and build() passes that builder to the private
 * constructor, which copies both fields.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message: a common (or DMC) push message, its type and JSON data.
 */
public final class CommonMsgReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String data;

    /**
     * Only build() reaches this constructor, and setBuilder runs after both fields are copied.
     */
    private CommonMsgReq(Builder builder) {
        type = builder.type;
        data = builder.data;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CommonMsgReq> {
        public Integer type;
        public String data;

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        @Override
        public CommonMsgReq build() {
            return new CommonMsgReq(this);
        }
    }
}
