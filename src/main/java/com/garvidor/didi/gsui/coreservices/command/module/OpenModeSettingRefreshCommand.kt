package com.garvidor.didi.gsui.coreservices.command.module

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.modesettings.ModeSettings
import com.garvidor.didi.gsui.coreservices.command.CommandConfig
import com.garvidor.didi.gsui.coreservices.command.CommandModule

/** Opens the mode settings, which fetch the listen mode afresh. */
class OpenModeSettingRefreshCommand : CommandModule {
    override val command: Long = CommandConfig.OPEN_MODE_SETTING_REFRESH

    override fun onExec(msgJson: String?) = ModeSettings.open(ContextProviderService.getInstance().context)
}
