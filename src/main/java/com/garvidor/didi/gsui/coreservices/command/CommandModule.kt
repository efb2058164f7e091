/*
 * Handler found via ServiceLoader; CommandManager passes onExec the msg of entries whose code
 * matches command.
 */
package com.garvidor.didi.gsui.coreservices.command

import com.didichuxing.foundation.service.annotation.ServiceInterface

@ServiceInterface
interface CommandModule {
    /**
     * 执行命令
     *
     * @param msgJson
     */
    fun onExec(msgJson: String?)

    /**
     * 命令标识
     */
    val command: Long
}
