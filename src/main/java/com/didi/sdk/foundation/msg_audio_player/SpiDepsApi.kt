/*
 * Exposes static entry points that fetch the driver API URL from the request environment service
 * and send TTS playback and cancellation to the TTS service. Both services are looked up lazily on
 * first use and then reused.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

/**
 * 消息通知语音组件使用的Spi服务包装类
 */
internal class SpiDepsApi {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so getInstance runs at most once even if several
         * threads make the first call together.
         */
        private val reqEnvDelegate: Lazy<RequestEnvService> = lazy {
            RequestEnvService.getInstance()
        }
        @JvmStatic
        fun getApiV1DriverUrl() = reqEnvDelegate.value.apiV1DriverUrl

        private val ttsServiceDelegate: Lazy<TTService> = lazy {
            TTService.getInstance()
        }
        // 播放DMC自定义语音
        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray,
                           @TTServiceProvider.Priority priority: Int,
                           listener: TTServiceProvider.Listener,
                           msgId: String,
                           extInfo: String?): Int {
            return ttsServiceDelegate.value.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray,
                            @TTServiceProvider.Priority priority: Int,
                            listener: TTServiceProvider.Listener,
                            msgId: String,
                            extInfo: String?): Int {
            // Forwards exactly the same arguments to the same playTts call as playTtsFromDmc.
            return ttsServiceDelegate.value.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Looks up the instance on every call instead of using the cached delegate.
            TTService.getInstance().cancelTtsTask(taskId)
        }
    }
}
