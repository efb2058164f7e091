/*
 * Wire enum of three coordinate systems; getValue() gives the number written on the wire: WGS_84
 * is 0, GCJ_02 is 1 and BD_09 is 2.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Coordinate systems of a reported point. */
public enum CoordinateType implements ProtoEnum {
    WGS_84(0), GCJ_02(1), BD_09(2);

    private final int value;

    CoordinateType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
