/*
 * Reports background as the negation of SystemUtil.AppState.isForeground.
 */
package com.didi.sdk.tools.utils

import android.content.Context

object AppUtil {
    object AppState {
        @JvmStatic
        fun isAppBackground(context: Context): Boolean = !SystemUtil.AppState.isForeground(context)
    }
}
