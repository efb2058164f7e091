/*
 * Watches the push link's online and offline broadcasts and reloads the home list once after an
 * outage. Going offline marks a miss, and coming online posts a task to the main thread. A later
 * flush with the reconnect reason runs the reload only if a miss was marked.
 */
package com.peltelin.driver.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.tools.BroadcastUtil

/**
 * Reloads the home list when the push link comes back (the list may have missed pushes while it
 * was down); [flush] with 512 means "after reconnect".
 */
internal class HomeFlushController(private val reload: () -> Unit) : BroadcastReceiver() {
    private val handler = Handler(Looper.getMainLooper())
    private var connected = true
    private var missed = false

    fun start() = BroadcastUtil.registerReceiver(this, ACTION_ONLINE, ACTION_OFFLINE)

    fun stop() {
        BroadcastUtil.unregisterReceiver(this)
        handler.removeCallbacksAndMessages(null)
    }

    fun isConnected() = connected

    fun flush(reason: Int) {
        // Clearing the miss first makes two reconnect flushes reload only once: offline, online,
        // flush(512) reloads; another flush(512) does nothing.
        if (reason == FLUSH_RECONNECT && missed) {
            missed = false
            reload()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any action other than online, including a null intent, counts as offline.
        connected = intent?.action == ACTION_ONLINE
        if (connected) handler.post(PendingFlushTask(this)) else missed = true
    }

    companion object {
        const val FLUSH_RECONNECT = 512
        private const val ACTION_ONLINE = "action_link_state_online"
        private const val ACTION_OFFLINE = "action_link_state_offline"
    }
}
