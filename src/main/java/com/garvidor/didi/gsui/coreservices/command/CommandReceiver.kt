package com.garvidor.didi.gsui.coreservices.command

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hears the payloads the push hands on (action_receive_msg_by_push) and runs the commands in them.
 */
class CommandReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.getStringExtra("parameter_receive_msg_data_by_push")
        if (CommandManager.hasCommand(data)) {
            CommandManager.instance.parseCommand(data)
        }
    }
}
