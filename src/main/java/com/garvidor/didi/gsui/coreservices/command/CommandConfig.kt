/*
 * Holds the numeric command codes that CommandManager matches against each module's command value,
 * plus the tag string that hasCommand searches for.
 */
package com.garvidor.didi.gsui.coreservices.command

class CommandConfig {

    companion object {
        /**
         * Matched by hasCommand as a plain substring anywhere in the incoming text, not as a JSON
         * key.
         */
        const val COMMAND_TAG = "dynamic_command"

        /**
         * 执行接口ID
         */
        const val EXEC_API = 1000L

        /**
         * 录音
         */
        const val AUDIO_RECORD = 1001L

        /**
         * 清理路沿
         */
        const val CLEAR_DIST = 1002L

        /**
         * 开启Toast或者播放TTS语音
         */
        const val START_TOAST_OR_TTS = 1003L

        /**
         * 切换h5页面
         */
        const val SCHEME_WEB = 1004L

        /**
         * 打开模式列表并刷新数据
         */
        const val OPEN_MODE_SETTING_REFRESH = 1005L

        /**
         * 更新模式列表
         */
        const val FETCH_MODE_SETTING_DATA = 1006L
    }
}
