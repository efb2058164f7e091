package com.didi.sdk.foundation.tools

object DisplayUtils {
    /** A dimension resource in pixels. */
    @JvmStatic
    fun getDimen(id: Int): Float = ResourceUtils.getDimension(id)

    @JvmStatic
    fun dimenToPx(id: Int): Int = ResourceUtils.getDimensionPixelSize(id)
}
