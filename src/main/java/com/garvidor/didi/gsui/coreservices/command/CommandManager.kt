/*
 * Turns a JSON command list into calls on pluggable handlers. At construction, every CommandModule
 * found by ServiceLoader is put in a map keyed by its command code. parseCommand parses the text
 * into a CommandListResponse and hands its commands to dispatch. dispatch passes each entry's msg
 * to the module registered for that entry's code. Exceptions from parsing or from a handler are
 * printed and swallowed, so one failing command does not stop the rest.
 */
package com.garvidor.didi.gsui.coreservices.command

import android.util.Log
import com.didichuxing.foundation.service.ServiceLoader
import com.google.gson.Gson
import java.util.HashMap

class CommandManager private constructor() {
    private val mCommandMap: MutableMap<Long, CommandModule>

    /**
     * Holder object: the single instance is created when Helper.instance is first accessed through
     * the companion getter.
     */
    private object Helper {
        val instance: CommandManager = CommandManager()
    }

    /**
     * 解析命令
     *
     * @param commands
     */
    fun parseCommand(commands: String?) {
        if (commands != null) {
            try {
                // Malformed JSON throws and is caught below; a null response or a null list makes
                // dispatch do nothing.
                val response = Gson().fromJson(commands, CommandListResponse::class.java)
                dispatch(response?.commands)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 共同处理点播命令
     *
     * @param commands
     */
    fun dispatch(commands: MutableList<CommandResponse>?) {
        if (commands != null) {
            for (command in commands) {
                // Codes with no registered module are skipped without notice; the try is per
                // entry, so later commands still run after a failure.
                if (command != null && mCommandMap.containsKey(command.command)) {
                    try {
                        val commandModule = mCommandMap[command.command]
                        commandModule?.onExec(command.msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    companion object {
        val instance: CommandManager
            get() = Helper.instance

        /**
         * 扩展位
         * {"bustimeout":"1543988318","command":[{"errno":0,"command":1000,"msg":{"target":"m_terminal","body":{"command":1001}}},{"errno":0,"command":1000,"msg":{"target":"m_terminal","body":{"command":1002}}}]}
         * {"bustimeout":"1543988318","command":[{"errno":0,"command":1000,"msg":{"target":"m_terminal","body":{"command":1001}}}]}
         *
         * @param commands
         */
        fun hasCommand(commands: String?): Boolean {
            return if (commands != null) {
                // Plain substring test on the raw text (the tag, or the "command" array of the
                // payloads above), so it can match without valid JSON.
                commands.contains(CommandConfig.COMMAND_TAG) || commands.contains("\"command\":[")
            } else false
        }
    }

    init {
        mCommandMap = HashMap()

        for (module in ServiceLoader.load(CommandModule::class.java)) {
            val key = module.command
            // A later module reporting the same code overwrites the earlier one, so only one
            // handler per code is ever called.
            mCommandMap[key] = module
            Log.d("CommandManager", "mCommandMap size : " + mCommandMap.size)
        }
    }
}
