package com.garvidor.didi.gsui.coreservices.command.module

import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.RecordServiceProvider
import com.garvidor.didi.gsui.coreservices.command.CommandConfig
import com.garvidor.didi.gsui.coreservices.command.CommandModule
import org.json.JSONObject

/**
 * Starts or stops the recorder of the record service, when it has one: {"start": true} or
 * {"start": false}.
 */
class AudioRecordCommand : CommandModule {
    override val command: Long = CommandConfig.AUDIO_RECORD

    override fun onExec(msgJson: String?) {
        val controller = RecordService.getInstance().controller ?: return
        if (JSONObject(msgJson ?: return).optBoolean("start")) {
            controller.start(RecordServiceProvider.IntCallback { state -> AppLogger.getInstance().info("record start: $state") })
        } else {
            controller.stop()
        }
    }
}
