package com.didi.sdk.foundation.tools

/** Resources of the application context. */
object ResourceUtils {
    @JvmStatic
    fun getString(id: Int): String = SystemUtil.context.getString(id)

    @JvmStatic
    fun getDimension(id: Int): Float = SystemUtil.context.resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = SystemUtil.context.resources.getDimensionPixelSize(id)
}
