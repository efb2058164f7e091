/*
 * Wire enum of three location sources; getValue() gives 1 for LOC_GPS, 2 for LOC_NET and 3 for
 * LOC_OTHER.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Source of a billing point. */
public enum LocationType implements ProtoEnum {
    LOC_GPS(1), LOC_NET(2), LOC_OTHER(3);

    private final int value;

    LocationType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
