// Stand-in for the push library's Wire message-type enum (frame types on the push link).
package com.didi.sdk.protobuf;

import com.squareup.wire.ProtoEnum;

public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(0x0105),
    kMsgTypeCollectSvrNoRspReq(0x0301);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
