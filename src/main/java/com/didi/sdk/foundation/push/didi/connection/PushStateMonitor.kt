package com.didi.sdk.foundation.push.didi.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.tools.BroadcastUtil

/**
 * Watchdog of the push link: when the running link drops, and at each check, it is connected again
 * at once instead of after the client's retry pause. A stopped or kicked-off push is left alone.
 */
class PushStateMonitor {
    companion object {
        private const val CHECK_INTERVAL_MS = 30_000L
        private val handler = Handler(Looper.getMainLooper())
        private val check = object : Runnable {
            override fun run() {
                reconnectIfDropped()
                handler.postDelayed(this, CHECK_INTERVAL_MS)
            }
        }
        private val offlineReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = reconnectIfDropped()
        }

        private fun reconnectIfDropped() {
            if (DiPushManager.isRunning() && !DiPushManager.isConnected()) {
                DiPushManager.start(false)
            }
        }

        @JvmStatic
        fun startMonitor(context: Context?) {
            BroadcastUtil.registerReceiver(offlineReceiver, PushConstants.ACTION_LINK_STATE_OFFLINE)
            handler.removeCallbacks(check)
            handler.postDelayed(check, CHECK_INTERVAL_MS)
        }

        @JvmStatic
        fun stopMonitor(context: Context?) {
            BroadcastUtil.unregisterReceiver(offlineReceiver)
            handler.removeCallbacks(check)
        }
    }
}
