/*
 * Runs NetClient requests against a local BackendServer. The tests check that a parsed answer
 * reaches the callback on the main thread, that an error errno goes to onFailure with errno 101
 * also showing the ticket-expired toast, and that a stopped server gives the client's own network
 * error.
 */
package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.biz.CommonRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.idleUntil
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class NetClientTest {
    /**
     * The JSON "name" field is mapped onto this field.
     */
    class Info(@JvmField val name: String?)

    private val server = BackendServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Reads hostUrl when it is called, so each test must set hostUrl first. The int param 7
     * reaches the server as the string "7".
     */
    private fun request(path: String) = NetRequest.Builder().method(NetRequestType.GET)
        .host(NetClient.formatHost(RequestEnvService.getInstance().hostUrl)).path(path).addParam("city", 7).build()

    @Test
    fun answerReachesCallbackOnMainThread() {
        RequestEnvService.getInstance().hostUrl = server.url()
        server.put("/driver/info", """{"errno":0,"errmsg":"ok","data":{"name":"Li"}}""")
        var got: Info? = null
        var onMain = false
        NetClient.getInstance().execute(request("/driver/info"), object : NetRequestCallback<Info> {
            override fun onReceiveResponse(id: String?, response: Info?) {
                got = response
                // Records whether the callback ran on the main looper.
                onMain = Looper.myLooper() == Looper.getMainLooper()
            }

            override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) = Unit
        })
        idleUntil { got != null }
        assertEquals("Li", got?.name)
        assertTrue(onMain)
        assertEquals("7", server.calls("/driver/info")[0].params["city"])
    }

    @Test
    fun errorAnswerReachesOnFailureAndInvalidTicketLogsOut() {
        RequestEnvService.getInstance().hostUrl = server.url()
        // errno 101 is the answer this test uses to trigger the ticket-expired handling.
        server.put("/driver/info", """{"errno":101,"errmsg":"ticket invalid"}""")
        var failed: BaseNetResponse? = null
        val listener = object : CommonRequestCallback.Listener<Info> {
            override fun onSuccess(tag: String?, data: Info) = Unit
            override fun onFailure(tag: String?, error: BaseNetResponse) {
                failed = error
            }
        }
        NetClient.getInstance().execute(request("/driver/info"), CommonRequestCallback(Info::class.java, "t", listener))
        idleUntil { failed != null }
        assertEquals(101, failed?.errno)
        // The toast shows the ticket-expired string from the resources.
        assertEquals(NetLogger.context.getString(R.string.driver_sdk_ticket_expired), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreachableBackendGivesTheLocalNetworkError() {
        RequestEnvService.getInstance().hostUrl = server.url()
        // Stopping the server first makes the connection fail. The error then carries
        // ERRNO_NETWORK and the local network message.
        server.stop()
        var failed: BaseNetResponse? = null
        NetClient.getInstance().execute(request("/driver/info"), object : DefaultNetCallback() {
            override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
                failed = baseNetResponse
            }
        })
        idleUntil { failed != null }
        assertEquals(NetClient.ERRNO_NETWORK, failed?.errno)
        assertEquals(NetLogger.context.getString(R.string.driver_sdk_local_err_network), failed?.errmsg)
    }
}
