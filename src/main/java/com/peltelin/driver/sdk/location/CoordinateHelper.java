/*
 * Maps the driver's configured coordinate system onto the protobuf CoordinateType enum by matching
 * numeric values, and falls back to WGS_84.
 */
package com.peltelin.driver.sdk.location;

import com.didi.sdk.foundation.protobuf.CoordinateType;
import com.peltelin.driver.config.DriverConfig;

/**
 * <strong>CoordinateHelper</strong>
 */

public final class CoordinateHelper {

    private CoordinateHelper() {
    }

    /**
     * Compares getValue() numbers rather than enum identity, so a config type whose value equals
     * GCJ_02's yields GCJ_02; a null config or an unmatched value yields WGS_84.
     */
    public static CoordinateType getCoordinateType() {
        MvpLocation.CoordinateType driverCoordinateType = DriverConfig.getInstance().getCoordinateType();
        if (driverCoordinateType != null) {
            final int type = driverCoordinateType.getValue();
            if (type == CoordinateType.BD_09.getValue()) {
                return CoordinateType.BD_09;
            } else if (type == CoordinateType.GCJ_02.getValue()) {
                return CoordinateType.GCJ_02;
            } else if (type == CoordinateType.WGS_84.getValue()) {
                return CoordinateType.WGS_84;
            }
        }
        return CoordinateType.WGS_84;
    }
}
