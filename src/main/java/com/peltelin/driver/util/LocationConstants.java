package com.peltelin.driver.util;

import com.peltelin.driver.sdk.location.MvpLocation;

/**
 * Location defaults.
 */
public final class LocationConstants {
    private LocationConstants() {
    }

    /** The coordinate system locations come in unless the config names another. */
    public static final MvpLocation.CoordinateType DEFAULT_COORDINATE_TYPE = MvpLocation.CoordinateType.WGS_84;
}
