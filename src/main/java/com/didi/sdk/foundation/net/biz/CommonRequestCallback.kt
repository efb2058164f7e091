/*
 * Adapts NetRequestCallback answers to a two-method Listener. A null response is rerouted as an
 * error with ERRNO_EMPTY. An error carrying ERRNO_INVALID_TICKET first constructs
 * LogoutOnInvalidTicket. Each outcome is wrapped in CallbackSuccessAction or CallbackFailAction
 * and run on the main thread.
 */
package com.didi.sdk.foundation.net.biz

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import java.lang.reflect.Type

/**
 * Hands the answer (parsed as `type`) to the listener on the main thread; an invalid-ticket
 * answer logs the driver out first.
 */
open class CommonRequestCallback<T>(
    @JvmField val type: Type,
    @JvmField val tag: String?,
    @JvmField var listener: Listener<T>?
) : NetRequestCallback<T> {

    interface Listener<T> {
        fun onSuccess(tag: String?, data: T)

        fun onFailure(tag: String?, error: BaseNetResponse)
    }

    override fun onReceiveResponse(id: String?, response: T?) {
        if (response == null) {
            // An empty answer goes through the error path, so it is checked for the ticket code,
            // which -3 never matches, before being handed on.
            onReceiveError(id, BaseNetResponse().also { it.errno = ERRNO_EMPTY; it.errmsg = "empty answer" })
        } else {
            toMain(CallbackSuccessAction(this, response))
        }
    }

    override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
        if (baseNetResponse.errno == ERRNO_INVALID_TICKET) {
            LogoutOnInvalidTicket()
        }
        toMain(CallbackFailAction(this, baseNetResponse))
    }

    private fun toMain(action: () -> Unit) {
        // On the main looper the action runs inline, so the listener hears it synchronously; from
        // any other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }

    companion object {
        const val ERRNO_INVALID_TICKET = 101
        const val ERRNO_EMPTY = -3
    }
}
