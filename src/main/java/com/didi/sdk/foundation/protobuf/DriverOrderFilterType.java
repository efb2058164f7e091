/*
 * Wire enum with two filter settings, none (0) and distance (1); getValue() returns the number
 * that Wire encodes for each constant.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Which order filter the driver has on.
 */
public enum DriverOrderFilterType implements ProtoEnum {
    kDriverOrderFilterTypeNone(0),
    kDriverOrderFilterTypeDistance(1);

    private final int value;

    DriverOrderFilterType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
