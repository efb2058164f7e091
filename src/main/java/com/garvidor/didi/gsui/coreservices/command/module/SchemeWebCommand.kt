package com.garvidor.didi.gsui.coreservices.command.module

import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.AppContextProvider
import com.garvidor.didi.gsui.coreservices.command.CommandConfig
import com.garvidor.didi.gsui.coreservices.command.CommandModule
import org.json.JSONObject

/**
 * Opens the page or scheme the message names: {"url": url}.
 */
class SchemeWebCommand : CommandModule {
    override val command: Long = CommandConfig.SCHEME_WEB

    override fun onExec(msgJson: String?) {
        val url = JSONObject(msgJson ?: return).optString("url")
        if (url.isEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContextProvider.getInstance().context.startActivity(intent)
    }
}
