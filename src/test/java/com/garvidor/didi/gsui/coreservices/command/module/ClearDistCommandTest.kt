/*
 * Checks that a pushed command with code 1002 clears the destination in the saved listen-mode
 * filter, both locally and on the server. The request host points at a local BackendServer, and
 * saving a filter with an "Airport" destination makes the first post to the set path. The command
 * then arrives as a push broadcast, and the main looper is drained so it is handled. The test
 * expects no local destination and a second post whose filter_order no longer names Airport.
 */
package com.garvidor.didi.gsui.coreservices.command.module

import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.modesettings.ModeSettings
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.foundation.tools.BroadcastUtil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class ClearDistCommandTest {
    private val server = BackendServer.start()
    private val setPath = "/api/v1/driver/dSetListenMode/index"

    @After
    fun stop() = server.stop()

    @Test
    fun pushedClearDistCommandClearsTheDestination() {
        RequestEnvService.getInstance().hostUrl = server.url()
        server.put(setPath, """{"errno":0}""")
        ModeSettings.save(ListenModeResponse.FilterOrder().apply { destination = MapServiceProvider.Poi().apply { name = "Airport" } })
        // Waits for the post made by save, so that calls()[1] below can only be a post that came
        // after it.
        server.await(setPath, 5000)
        BroadcastUtil.sendBroadcast(Intent("action_receive_msg_by_push").putExtra("parameter_receive_msg_data_by_push",
            """{"bustimeout":"1543988318","command":[{"errno":0,"command":1002,"msg":{}}]}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ModeSettings.listenMode.value?.data?.fiterOrder?.destination)
        val end = System.currentTimeMillis() + 20000
        // Polls every 10 ms for up to 20 s; if no second post arrives, the index below throws
        // rather than the assert failing.
        while (server.calls(setPath).size < 2 && System.currentTimeMillis() < end) Thread.sleep(10)
        assertFalse(server.calls(setPath)[1].params["filter_order"]!!.contains("Airport"))
    }
}
