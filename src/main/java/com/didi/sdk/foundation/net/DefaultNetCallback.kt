package com.didi.sdk.foundation.net

/**
 * For fire-and-forget requests: takes the raw body and only logs the outcome.
 */
open class DefaultNetCallback : NetRequestCallback<String> {
    override fun onReceiveResponse(id: String?, response: String?) {
        NetLogger.info("request ok: $id")
    }

    override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
        NetLogger.info("request failed: $id errno=${baseNetResponse.errno} ${baseNetResponse.errmsg}")
    }
}
