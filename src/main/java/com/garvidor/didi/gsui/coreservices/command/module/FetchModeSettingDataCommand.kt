package com.garvidor.didi.gsui.coreservices.command.module

import com.didi.sdk.business.modesettings.ModeSettings
import com.garvidor.didi.gsui.coreservices.command.CommandConfig
import com.garvidor.didi.gsui.coreservices.command.CommandModule

/** Fetches the listen mode settings again. */
class FetchModeSettingDataCommand : CommandModule {
    override val command: Long = CommandConfig.FETCH_MODE_SETTING_DATA

    override fun onExec(msgJson: String?) = ModeSettings.fetch()
}
