package com.didi.sdk.tools.utils

import android.content.Context
import com.didi.sdk.business.api.ForegroundStateService

object SystemUtil {
    object AppState {
        /** Whether one of the app's activities is started (the app's activity lifecycle). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun isForeground(context: Context): Boolean = ForegroundStateService.getInstance().isForeground()
    }
}
