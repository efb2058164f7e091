package com.didi.sdk.foundation.tools

import android.content.Context

/**
 * Shows the app's float window from the background; the app's float window plugs its show in.
 */
object FloatWindowStarter {
    @JvmStatic
    var starter: ((Context) -> Unit)? = null

    @JvmStatic
    fun start(context: Context) {
        starter?.invoke(context)
    }
}
