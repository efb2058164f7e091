/*
 * speak and play each begin with stop, which halts the current player, resets the online request
 * manager and cancels local synthesis, and only then build a new player. When a network is
 * connected, speak feeds the text to a RequestManager that writes into the shared session, and
 * that session becomes the player's source. Otherwise it uses a lazily built EngineFacade and
 * plays its audio source. play wraps ready bytes for MediaFilePlayer. Engine errors arrive in
 * onError, which stops everything and informs the caller's callback.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.media.AudioManager
import com.didi.speechsynthesizer.config.PlayerConfig
import com.didi.speechsynthesizer.config.SynthesizerConfig
import com.didi.speechsynthesizer.data.AudioChunk
import com.didi.speechsynthesizer.data.AudioSource
import com.didi.speechsynthesizer.data.SynthesisListener
import com.didi.speechsynthesizer.data.SynthesisSession
import com.didi.speechsynthesizer.data.seventyfiveiwojvam.EngineFacade
import com.didi.speechsynthesizer.online.RequestManager
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility
import com.didi.speechsynthesizer.seventyfivecsynpnphp.BasePlayer
import com.didi.speechsynthesizer.seventyfivecsynpnphp.MediaFilePlayer
import com.didi.speechsynthesizer.seventyfivecsynpnphp.PcmDataPlayer
import com.didi.speechsynthesizer.seventyfivecsynpnphp.PlayerCallback

/**
 * Speaks a text through the online server when the network is up, else through the local engine
 * (set to its mixed mode for texts of the domain keywords), and plays the PCM; plays ready voice
 * files too. One utterance at a time.
 */
class TextToSpeechSynthesizer(private val context: Context) : SynthesisListener {
    companion object {
        /** The online TTS server; runs and tests point it at the stand-in on 127.0.0.1. */
        @JvmStatic
        @Volatile
        var serverUrl: String = System.getProperty("tts.server.url", "http://127.0.0.1:8091/text2audio")
    }

    private val domainKeyWords: String by lazy(DomainKeyWordsLambda(this))
    /**
     * The same map goes into the online request config and the PCM player config, so both use one
     * set of parameters.
     */
    private val pcmParams = hashMapOf("aue" to "4")
    private val session = SynthesisSession()
    /**
     * The config that the current RequestManager was built with; online compares its URL to decide
     * whether to reuse it.
     */
    private var config: SynthesizerConfig? = null
    private var requests: RequestManager? = null
    private var local: EngineFacade? = null
    private var player: BasePlayer? = null
    private var callback: PlayerCallback? = null

    fun getContext(): Context = context

    @Synchronized
    fun speak(text: String, callback: PlayerCallback) {
        stop()
        this.callback = callback
        val source: AudioSource = if (ServerCommonUtility.isNetworkConnected(context)) {
            // Cleared before the request starts, so earlier audio left in the shared session does
            // not reach the new player.
            session.clear()
            online().apply { setText(text); start() }
            session
        } else {
            // Built once and registered with this object as its listener, so its errors reach
            // onError.
            val engine = local ?: EngineFacade(context, SynthesizerConfig(null)).also {
                it.setCallback(this)
                local = it
            }
            engine.configure(text.contains(domainKeyWords))
            engine.synthesize(text, text.hashCode().toString())
            engine.asAudioSource()
        }
        player = PcmDataPlayer(source, PlayerConfig(AudioManager.STREAM_MUSIC, pcmParams), callback).also { it.play() }
    }

    @Synchronized
    fun play(data: ByteArray, callback: PlayerCallback) {
        stop()
        this.callback = callback
        val source = SynthesisSession()
        // A fresh session holds the whole buffer as a single chunk and leaves the shared online
        // session untouched.
        source.addChunk(AudioChunk().also { it.data = data; it.index = -1 })
        val cfg = PlayerConfig(AudioManager.STREAM_MUSIC, mapOf("aue" to "3"))
        player = MediaFilePlayer(context, source, cfg, callback).also { it.play() }
    }

    @Synchronized
    fun stop() {
        player?.stop()
        player = null
        callback = null
        requests?.reset()
        local?.cancel()
    }

    private fun online(): RequestManager {
        val url = serverUrl
        // Reused only while serverUrl still equals the URL it was built for; serverUrl is read
        // once, so the comparison and the new config see the same value.
        requests?.let { if (config?.serverUrl == url) return it }
        val cfg = SynthesizerConfig(url).also { it.params.putAll(pcmParams) }
        config = cfg
        return RequestManager(context, cfg, session, this).also { requests = it }
    }

    override fun onAudioData(session: SynthesisSession?, data: ByteArray?, end: Boolean) {}

    override fun onError(session: SynthesisSession?, errorCode: Int, text: String?) {
        val failed: BasePlayer?
        val cb: PlayerCallback?
        synchronized(this) {
            // The player and callback are copied before stop clears them, and the callback runs
            // after the lock is released.
            failed = player
            cb = callback
            stop()
        }
        cb?.onError(failed, errorCode)
    }
}
