package com.didi.sdk.foundation.push.didi.connection

import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushConnectionListener

/**
 * Turns the link's state into the local broadcasts PushConstants names and into the connect-state
 * listeners' results; a kick-off is reported as this flavor says.
 */
class PushConnStateListener : PushConnectionListener {
    interface Callback {
        fun onResult(code: Int)
    }

    override fun onConnectResult(code: Int) {
        if (code == PushClient.CODE_OK) BroadcastUtil.sendBroadcast(PushConstants.ACTION_PUSH_CONNECTED)
        DiPushManager.notifyConnectState(code)
    }

    override fun onDisconnected(code: Int) {
        BroadcastUtil.sendBroadcast(PushConstants.ACTION_LINK_STATE_OFFLINE)
        if (code == PushClient.CODE_KICK_OFF) {
            PushFlavorConfig.addPushOnKickOffError(object : Callback {
                override fun onResult(code: Int) = DiPushManager.notifyConnectState(code)
            })
        }
    }
}
