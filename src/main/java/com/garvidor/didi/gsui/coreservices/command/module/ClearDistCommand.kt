package com.garvidor.didi.gsui.coreservices.command.module

import com.didi.sdk.business.modesettings.ModeSettings
import com.garvidor.didi.gsui.coreservices.command.CommandConfig
import com.garvidor.didi.gsui.coreservices.command.CommandModule

/** Clears the destination of the listen mode settings. */
class ClearDistCommand : CommandModule {
    override val command: Long = CommandConfig.CLEAR_DIST

    override fun onExec(msgJson: String?) = ModeSettings.clearDestination()
}
