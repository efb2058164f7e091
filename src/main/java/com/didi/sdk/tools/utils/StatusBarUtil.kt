/*
 * Sets the status bar colour and flips only the light-status-bar flag to choose icon contrast.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager

object StatusBarUtil {
    /** Colours the status bar; [lightIcons] false gives dark icons for a light bar. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, lightIcons: Boolean) {
        val window = activity.window
        // The window must draw system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val decor = window.decorView
        val flags = decor.systemUiVisibility
        // Other visibility flags are kept; only the light-status-bar bit is cleared or set.
        decor.systemUiVisibility = if (lightIcons) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
