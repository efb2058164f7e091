package com.garvidor.didi.gsui.coreservices.command.module

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.Request
import com.didi.sdk.foundation.net.core.NetRequestType
import com.garvidor.didi.gsui.coreservices.command.CommandConfig
import com.garvidor.didi.gsui.coreservices.command.CommandModule
import org.json.JSONObject

/**
 * Calls the driver API the message names: {"target": api, "body": {params}}.
 */
class ExecApiCommand : CommandModule {
    override val command: Long = CommandConfig.EXEC_API

    override fun onExec(msgJson: String?) {
        val msg = JSONObject(msgJson ?: return)
        val builder = Request.RequestBuilder()
            .url(RequestEnvService.getInstance().apiV1DriverUrl + msg.getString("target"))
            .method(NetRequestType.POST)
        val body = msg.optJSONObject("body")
        body?.keys()?.forEach { builder.addParam(it, body.get(it)) }
        NetClient.getInstance().send<String>(builder.build(), null)
    }
}
