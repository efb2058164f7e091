package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum: message types on the push link (same values as the push library's).
 */
public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(0x0105);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
