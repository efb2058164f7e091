/*
 * Push listener registered as a service provider that parses a payment push into a PaidHomeMsg and
 * forwards it to MsgNavigator. A null payload is dropped right away.
 */
package com.peltelin.driver.msg.seventyfiveiwojvam

import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgNavigator
import com.peltelin.driver.msg.model.PaidHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class PayMsgDiPushListener : HhPayDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        // Any exception from parsing is logged and becomes null, so a malformed push is discarded
        // instead of crashing the receiver.
        val paidHomeMsg: PaidHomeMsg? = try {
            PaidHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            AppLogger.getInstance()
                .error("Failed to parse PaidBroadcastCardEntity.", e)
            null
        }
        if (paidHomeMsg != null) {
            MsgNavigator.handleMsg(paidHomeMsg)
        }
    }
}
