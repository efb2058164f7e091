package com.didi.sdk.tools.utils

object DoubleUtils {
    /** A usable coordinate: finite, in range and not the 0,0 of an unset location. */
    @JvmStatic
    fun isValid(lat: Double, lng: Double): Boolean =
        lat.isFinite() && lng.isFinite() && Math.abs(lat) <= 90 && Math.abs(lng) <= 180 &&
            !(lat == 0.0 && lng == 0.0)
}
