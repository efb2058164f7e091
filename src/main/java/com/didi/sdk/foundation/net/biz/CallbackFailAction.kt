/*
 * Packages a failed response as an action that reports it when run.
 */
package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.BaseNetResponse

class CallbackFailAction<T>(private val callback: CommonRequestCallback<T>, private val error: BaseNetResponse) : () -> Unit {

    override fun invoke() {
        // Does nothing when no listener is set.
        callback.listener?.onFailure(callback.tag, error)
    }
}
