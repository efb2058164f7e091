package com.garvidor.didi.gsui.coreservices.command

import android.content.Intent
import android.os.Looper
import com.didi.sdk.foundation.tools.BroadcastUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommandManagerTest {
    private fun push(payload: String) {
        BroadcastUtil.sendBroadcast(Intent("action_receive_msg_by_push").putExtra("parameter_receive_msg_data_by_push", payload))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pushedCommandRunsItsModuleAndUnknownIdsAreIgnored() {
        push("""{"bustimeout":"1543988318","command":[{"errno":0,"command":999,"msg":{"text":"no"}}]}""")
        assertNull(ShadowToast.getLatestToast())
        push("""{"bustimeout":"1543988318","command":[{"errno":0,"command":1003,"msg":{"text":"slow down"}}]}""")
        assertEquals("slow down", ShadowToast.getTextOfLatestToast())
    }
}
