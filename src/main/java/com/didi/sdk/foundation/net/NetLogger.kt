package com.didi.sdk.foundation.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import appcontext.AppContextHolder

/**
 * Log and toast outlet of the net client.
 */
object NetLogger {
    private const val TAG = "NetClient"

    val context: Context
        get() = AppContextHolder.getAppContext()

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun showToast(msg: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }
}
