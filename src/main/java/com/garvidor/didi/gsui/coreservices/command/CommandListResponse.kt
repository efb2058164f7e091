package com.garvidor.didi.gsui.coreservices.command

import com.google.gson.annotations.SerializedName

/**
 * A command payload: its "command" array lists the commands to run.
 */
class CommandListResponse {
    @SerializedName("command")
    var commands: MutableList<CommandResponse>? = null
}
