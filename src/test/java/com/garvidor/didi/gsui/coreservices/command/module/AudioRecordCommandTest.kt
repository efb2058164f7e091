package com.garvidor.didi.gsui.coreservices.command.module

import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didichuxing.foundation.spi.ServiceFinder
import okio.ByteString
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord
import standin.PushGateway
import standin.idleUntil
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioRecordCommandTest {
    companion object {
        private lateinit var gateway: PushGateway

        @BeforeClass
        @JvmStatic
        fun startGateway() {
            gateway = PushGateway.start()
            PushConstants.DEFAULT_PUSH_PORT = gateway.port()
        }

        @AfterClass
        @JvmStatic
        fun stopGateway() = gateway.stop()
    }

    private val given = ByteArrayOutputStream()

    @After
    fun tearDown() {
        RecordService.getInstance().controller!!.release()
        ShadowAudioRecord.clearSource()
    }

    private fun command(msg: String) {
        val common = CommonMsgReq.Builder().type(35)
            .data("""{"bustimeout":"1543988318","command":[{"errno":0,"command":1001,"msg":$msg}]}""").build()
        gateway.push(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(7L)
            .type(PushMessageType.kPushMessageTypeCommonMsgReq.value).payload(ByteString.of(*common.toByteArray())).build().toByteArray())
    }

    @Test
    fun command1001StartsRecordingIntoAFileAndStopsIt() {
        var next: Byte = 1
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(5)
                val n = minOf(size, 100)
                for (i in offset until offset + n) data[i] = next++
                synchronized(given) { given.write(data, offset, n) }
                return n
            }
        })
        val push = ServiceFinder.lookup(PushServiceProvider::class.java).get()
        assertTrue(idleUntil { push.isDiPushConnected && gateway.clients() == 1 })
        val controller = RecordService.getInstance().controller!!
        command("""{"start":true}""")
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "record")
        assertTrue(idleUntil { controller.isRecording && dir.listFiles()?.singleOrNull()?.length() ?: 0 > 1000 })

        command("""{"start":false}""")
        assertTrue(idleUntil { !controller.isRecording })
        val file = dir.listFiles()!!.single()
        assertArrayEquals(synchronized(given) { given.toByteArray() }, file.readBytes())
    }
}
