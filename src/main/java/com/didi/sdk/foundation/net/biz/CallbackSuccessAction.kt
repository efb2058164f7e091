/*
 * Delivers the data to the callback's listener, if set, once invoked.
 */
package com.didi.sdk.foundation.net.biz

class CallbackSuccessAction<T>(private val callback: CommonRequestCallback<T>, private val data: T) : () -> Unit {

    override fun invoke() {
        callback.listener?.onSuccess(callback.tag, data)
    }
}
