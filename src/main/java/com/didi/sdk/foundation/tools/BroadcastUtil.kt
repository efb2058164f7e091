package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

/** In-app broadcasts over LocalBroadcastManager. */
object BroadcastUtil {
    val appContext: Context
        get() = BroadcastUtilAppContext()

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) =
        BroadcastUtilLocal().registerReceiver(receiver, filter)

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) = BroadcastUtilLocal().unregisterReceiver(receiver)

    @JvmStatic
    fun sendBroadcast(intent: Intent): Boolean {
        if (BroadcastUtilIsDebuggable()) Log.d("BroadcastUtil", "send ${intent.action}")
        return BroadcastUtilLocal().sendBroadcast(intent)
    }

    @JvmStatic
    fun sendBroadcast(action: String): Boolean = sendBroadcast(Intent(action))
}
