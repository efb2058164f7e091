package com.didi.sdk.foundation.net

/**
 * Answer of a request: the parsed data (of the type argument) or the error envelope. `id` is the
 * request's url.
 */
interface NetRequestCallback<T> {
    fun onReceiveResponse(id: String?, response: T?)

    fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse)
}
