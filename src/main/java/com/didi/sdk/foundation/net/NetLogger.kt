/*
 * Passes net-client log text to the shared logger and posts each short toast to the main looper,
 * so showToast may be called from any thread.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Log and toast outlet of the net client.
 */
object NetLogger {
    val context: Context
        get() = ContextProvider().appContext

    fun info(msg: String) {
        LoggerProvider().info(msg)
    }

    fun showToast(msg: String) {
        // The context is fetched again from a new ContextProvider each time the toast runs.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }
}
