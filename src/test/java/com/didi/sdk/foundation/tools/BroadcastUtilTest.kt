package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BroadcastUtilTest {
    @Test
    fun registeredReceiverHearsLocalBroadcastsUntilUnregistered() {
        val heard = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard += "${intent.action}:${intent.getStringExtra("oid")}"
            }
        }
        BroadcastUtil.registerReceiver(receiver, "action_link_state_online", "action_request_modify_destination")
        BroadcastUtil.sendBroadcast("action_link_state_online")
        BroadcastTools.sendBroadcast("action_request_modify_destination") { it.putExtra("oid", "o1") }
        BroadcastTools.sendBroadcast("action_other")
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("action_link_state_online:null", "action_request_modify_destination:o1"), heard)

        BroadcastUtil.unregisterReceiver(receiver)
        BroadcastUtil.sendBroadcast("action_link_state_online")
        ShadowLooper.idleMainLooper()
        assertEquals(2, heard.size)
    }
}
