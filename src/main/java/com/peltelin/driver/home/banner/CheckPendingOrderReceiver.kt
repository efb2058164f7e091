/*
 * Listens for the running-order result broadcast and calls HomeBanner only when the result code is
 * -1 or 0; a missing extra defaults to 0.
 */
package com.peltelin.driver.home.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CheckPendingOrderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != "action_running_order_result") return

        val resultCode = intent.getIntExtra("param_running_order_result", 0)
        when(resultCode) {
            -1, 0 -> HomeBanner.onRunningOrderResult()
        }
    }
}
