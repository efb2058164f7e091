package com.garvidor.didi.gsui.coreservices.command.module

import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.ToastService
import com.garvidor.didi.gsui.coreservices.command.CommandConfig
import com.garvidor.didi.gsui.coreservices.command.CommandModule
import org.json.JSONObject

/**
 * Shows the message's text as a toast, or speaks it: {"text": text, "tts": true}.
 */
class ToastOrTtsCommand : CommandModule {
    override val command: Long = CommandConfig.START_TOAST_OR_TTS

    override fun onExec(msgJson: String?) {
        val msg = JSONObject(msgJson ?: return)
        if (msg.optBoolean("tts")) {
            TTService.getInstance().speak(msg.optString("text"), 0)
        } else {
            ToastService.getInstance().show(msg.optString("text"))
        }
    }
}
