/*
 * Push listener registered as a service provider that converts a registration-result push into a
 * RegisterResultHomeMsg and dispatches it through MsgNavigator. It returns early on a null
 * payload.
 */
package com.peltelin.driver.msg.seventyfiveiwojvam

import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgNavigator
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        // Every Exception is caught here, not just JSON syntax errors, so any parse failure is
        // logged and yields null.
        val registerResultMsg: RegisterResultHomeMsg? = try {
            RegisterResultHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            AppLogger.getInstance()
                .error("Failed to parse RegisterBroadcastCardEntity.", e)
            null
        }
        // Dispatch happens only when a message was produced, whether it was lost to a caught
        // failure or parse returned null.
        if (registerResultMsg != null) {
            MsgNavigator.handleMsg(registerResultMsg)
        }
    }
}
