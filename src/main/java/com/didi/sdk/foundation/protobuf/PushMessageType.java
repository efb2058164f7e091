/*
 * Wire enum of ten payload codes; getValue() returns the number encoded for each. The six order
 * codes take 0x0100 to 0x0105, and the common, DMC and Hh message kinds take 0x0200 to 0x0203.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Wire enum: payload types of app push messages.
 */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeDriverNewOrderComingReq(0x0100),
    kPushMessageTypeDriverOrderCancelledReq(0x0101),
    kPushMessageTypeOspreyOrderStriveFailReq(0x0102),
    kPushMessageTypeOspreyOrderStriveSuccReq(0x0103),
    kPushMessageTypeOspreyOrderStrivedReq(0x0104),
    kPushMessageTypeOrderRealtimeFeeReqV2(0x0105),
    /**
     * 0x0200 is 512 in decimal.
     */
    kPushMessageTypeCommonMsgReq(0x0200),
    kPushMessageTypeDmcMsgReq(0x0201),
    kPushMessageTypeHhCommonMsgReq(0x0202),
    kPushMessageTypeHhDmcMsgReq(0x0203);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
