package com.didi.sdk.foundation.tts

import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.tts.engine.TextToSpeechSynthesizer
import com.didi.speechsynthesizer.seventyfivecsynpnphp.BasePlayer
import com.didi.speechsynthesizer.seventyfivecsynpnphp.PlayerCallback
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's TTS service: one task plays at a time and a new task stops the one playing.
 * Speaking stops when the driver signs out.
 */
@ServiceProvider(TTServiceProvider::class)
class TtsService : TTServiceProvider {
    private val nextId = AtomicInteger(1)
    private var engine: TextToSpeechSynthesizer? = null

    /** The synthesizer of the current app context (made again only if that context changes). */
    private val synthesizer: TextToSpeechSynthesizer
        @Synchronized get() {
            val context = SpiDepsApi.getAppContext()
            engine?.let { if (it.getContext() === context) return it else it.stop() }
            return TextToSpeechSynthesizer(context).also { engine = it }
        }

    init {
        SpiDepsApi.addLoginStateChangedListener(LogoutListener(this))
    }

    @Volatile
    private var current: Task? = null

    override fun speak(text: String?, priority: Int): Int {
        if (text.isNullOrEmpty()) return -1
        val task = newTask(null)
        SpiDepsApi.logDebug("tts speak #${task.id} p=$priority: $text")
        synthesizer.speak(text, task)
        return task.id
    }

    override fun playTts(voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener?,
                         msgId: String?, extInfo: String?): Int {
        val task = newTask(listener)
        SpiDepsApi.logDebug("tts play #${task.id} p=$priority msg=$msgId")
        synthesizer.play(voiceData, task)
        return task.id
    }

    override fun stop(taskId: Int) = cancelTtsTask(taskId)

    @Synchronized
    override fun cancelTtsTask(taskId: Int) {
        if (current?.id == taskId) {
            current = null
            engine?.stop()
        }
    }

    @Synchronized
    fun stopAll() {
        current = null
        engine?.stop()
    }

    @Synchronized
    private fun newTask(listener: TTServiceProvider.Listener?): Task {
        return Task(nextId.getAndIncrement(), listener).also { current = it }
    }

    @Synchronized
    private fun finish(task: Task) {
        if (current === task) current = null
    }

    private inner class Task(val id: Int, val listener: TTServiceProvider.Listener?) : PlayerCallback {
        override fun onStart(player: BasePlayer?) {
            listener?.onStart(id)
        }

        override fun onStop(player: BasePlayer?) {
            finish(this)
            listener?.onComplete(id)
        }

        override fun onError(player: BasePlayer?, errorCode: Int) {
            SpiDepsApi.logWarning("tts #$id error $errorCode")
            finish(this)
            listener?.onError(id, errorCode)
        }

        override fun onPreparing(player: BasePlayer?) {}
        override fun onDataWritten(player: BasePlayer?, data: ByteArray?, length: Int) {}
        override fun onPause(player: BasePlayer?) {}
        override fun onResume(player: BasePlayer?) {}
        override fun onWait(player: BasePlayer?) {}
    }
}

private class LogoutListener(private val service: TtsService) : DriverInfoServiceProvider.LoginStateChangedListener {
    override fun onLoginStateChanged(loggedIn: Boolean) {
        if (!loggedIn) service.stopAll()
    }
}
