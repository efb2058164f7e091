/*
 * Writes mode settings messages to the app log under the ModeSettings tag.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.AppLogger

object ModeSettingsLog {
    @JvmStatic
    fun log(msg: String?) = AppLogger.getInstance().info("ModeSettings", msg)
}
