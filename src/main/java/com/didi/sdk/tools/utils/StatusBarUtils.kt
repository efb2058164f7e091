/*
 * Reads the platform's status_bar_height dimension in pixels, giving 0 when the resource is not
 * found.
 */
package com.didi.sdk.tools.utils

import android.content.Context

object StatusBarUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
