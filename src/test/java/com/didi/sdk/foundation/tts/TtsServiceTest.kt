package com.didi.sdk.foundation.tts

import android.net.ConnectivityManager
import android.os.Looper
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.business.api.TtsServiceProvider
import com.didi.sdk.foundation.tts.engine.TextToSpeechSynthesizer
import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaPlayer
import standin.TtsServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TtsServiceTest {
    private val out = ByteArrayOutputStream()
    private val audio = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> synchronized(out) { out.write(data) } }
    private lateinit var server: TtsServer

    @Before
    fun setUp() {
        server = TtsServer.start()
        TextToSpeechSynthesizer.serverUrl = server.url()
        ShadowAudioTrack.addAudioDataListener(audio)
    }

    @After
    fun tearDown() {
        ShadowAudioTrack.removeAudioDataListener(audio)
        server.stop()
    }

    private fun written() = synchronized(out) { out.toByteArray() }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            // Moves the clock too: the player's completion is due on its own looper after the clip.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun speakSendsTheTextAndPlaysEveryChunkInOrder() {
        val text = "前方路口请右转进入主路"
        val id = TtsServiceProvider.getInstance().speak(text, 3)
        val pcm = EmbeddedSynthesizerEngine.pcm(text)
        await { written().size >= pcm.size }
        assertEquals(text, server.requests[0]["tex"])
        assertEquals(TtsServer.segments(text).size, server.requests.size)
        assertArrayEquals(pcm, written())
        TtsServiceProvider.getInstance().stop(id)
    }

    @Test
    fun stopEndsTheSpeech() {
        val text = "请系好安全带".repeat(300)
        val id = TtsServiceProvider.getInstance().speak(text, 3)
        await { written().isNotEmpty() }
        TtsServiceProvider.getInstance().stop(id)
        val played = written().size
        Thread.sleep(200)
        assertEquals(played, written().size)
        assertTrue(played < EmbeddedSynthesizerEngine.pcm(text).size)
    }

    @Test
    fun stopRightAfterSpeakEndsThePlayThread() {
        fun playThreads() = Thread.getAllStackTraces().keys.count { it.name == "AudioTrackPlayThread" && it.isAlive }
        val before = playThreads()
        TtsServiceProvider.getInstance().stop(TtsServiceProvider.getInstance().speak("前方右转", 3))
        // an older test's thread may end meanwhile, never a new one stay
        assertTrue(playThreads() <= before)
    }

    @Test
    fun withoutNetworkTheLocalEnginePlays() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val text = "前方右转"
        val id = TtsServiceProvider.getInstance().speak(text, 3)
        val pcm = EmbeddedSynthesizerEngine.pcm(text)
        await { written().size >= pcm.size }
        assertArrayEquals(pcm, written())
        assertTrue(server.requests.isEmpty())
        TtsServiceProvider.getInstance().stop(id)
    }

    @Test
    fun playTtsPlaysTheVoiceFromATempFileAndDeletesIt() {
        val played = mutableListOf<File>()
        val cache = RuntimeEnvironment.getApplication().cacheDir
        val voice = ServerCommonUtility.addCAFHeaderForPCMData(EmbeddedSynthesizerEngine.pcm("到了"))
        ShadowMediaPlayer.setMediaInfoProvider {
            cache.listFiles { f -> f.name.startsWith("didi_speech") }!!.forEach {
                assertArrayEquals(voice, it.readBytes())
                played.add(it)
            }
            ShadowMediaPlayer.MediaInfo(100, 0)
        }
        var completed = -1
        var error = 0
        val listener = object : TTServiceProvider.Listener {
            override fun onStart(taskId: Int) {}
            override fun onComplete(taskId: Int) { completed = taskId }
            override fun onError(taskId: Int, errorCode: Int) { error = errorCode }
        }
        val id = TTService.getInstance().playTts(voice, 1, listener, "msg-1", null)
        await { played.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        await { completed == id }
        assertFalse(played[0].exists())
        assertEquals(0, error)
    }

    @Test
    fun aPlaybackErrorEndsTheVoiceTask() {
        // A call the media player does not allow in its state fails the test.
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT) }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0).apply { scheduleErrorAtOffset(50, 1, 0) } }
        var ended = false
        val listener = object : TTServiceProvider.Listener {
            override fun onStart(taskId: Int) {}
            override fun onComplete(taskId: Int) { ended = true }
            override fun onError(taskId: Int, errorCode: Int) { ended = true }
        }
        TTService.getInstance().playTts(ServerCommonUtility.addCAFHeaderForPCMData(EmbeddedSynthesizerEngine.pcm("到了")), 1, listener, "msg-2", null)
        await { ended }
    }
}
