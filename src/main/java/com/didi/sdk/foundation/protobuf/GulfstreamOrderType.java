/*
 * Wire enum with two constants whose getValue() yields the encoded number: NONCARPOOL is 0 and
 * CARPOOL is 1.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Carpool or not, for billing points. */
public enum GulfstreamOrderType implements ProtoEnum {
    NONCARPOOL(0), CARPOOL(1);

    private final int value;

    GulfstreamOrderType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
