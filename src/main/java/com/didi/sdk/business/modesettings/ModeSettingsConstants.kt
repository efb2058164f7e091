/*
 * Holds the mode-settings endpoint names, listen-mode and error codes, a preference key and two
 * status bar helpers meant to be used as a pair. adjustStatusBarStyle paints the bar white with
 * the flag false, and restoreStatusBarStyle puts it back to transparent with the flag true.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity
import com.didi.sdk.tools.utils.StatusBarUtil

class ModeSettingsConstants {

    companion object {

        @JvmStatic
        fun getGetApiName(): String {
            return "dGetListenMode/index"
        }

        @JvmStatic
        fun getSetApiName(): String {
            return "dSetListenMode/index"
        }

        const val SHOULD_CHECK_LOC_PERMISSION_ON_CACHE_REFRESH_FAIL = false

        // listen mode
        const val LISTEN_MODE_INSTANT = 1

        /**
         * Only the values 1 and 3 are defined here, and callers compare them as plain Ints.
         */
        const val LISTEN_MODE_ALL = 3

        @JvmStatic
        fun restoreStatusBarStyle(activity: Activity) {
            StatusBarUtil.setStatusBarColor(
                activity,
                activity.resources.getColor(android.R.color.transparent),
                true
            )
        }

        @JvmStatic
        fun adjustStatusBarStyle(activity: Activity) {
            StatusBarUtil.setStatusBarColor(
                activity,
                activity.resources.getColor(R.color.color_white),
                false
            )
        }

        // Returned unchecked; may be null
        @JvmStatic
        fun getApiUrl() = Omega.getApiUrl()

        /**
         * Only the key string is defined here; callers decide what is stored under it.
         */
        const val DRIVER_ORDER_SETTINGS_PREFER_DISTANCE = "kfdriver_order_settings_prefer_distance"
    }

    class ErrorNo {
        companion object {
            // 接单设置冲突errno
            const val RESPONSE_MODE_SETTINGS_CONFLICT = 22222

            // GRAB ORDER MODE INSTANT 可抢单数为0
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = 114111
        }
    }
}
