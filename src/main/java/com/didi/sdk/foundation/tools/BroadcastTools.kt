package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter

/** In-app broadcasts whose extras the sender fills in; sent through [BroadcastUtil]. */
object BroadcastTools {
    @JvmStatic
    @JvmOverloads
    fun sendBroadcast(action: String, fill: ((Intent) -> Intent)? = null): Boolean {
        val intent = Intent(action)
        return BroadcastUtil.sendBroadcast(fill?.invoke(intent) ?: intent)
    }

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) =
        BroadcastUtil.registerReceiver(receiver, filter)

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) = BroadcastUtil.unregisterReceiver(receiver)
}
