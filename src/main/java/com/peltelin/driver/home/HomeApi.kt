/*
 * Sends home-page requests: each call builds a request on the environment's host with the given
 * path and parameters, then runs it on the shared net client.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** GET requests of the home page to the driver backend. */
internal object HomeApi {
    fun <T> get(path: String, callback: NetRequestCallback<T>, vararg params: Pair<String, Any?>) {
        // Pairs become a map, so a repeated key keeps its last value.
        val request = NetRequest.Builder().host(RequestEnvService.getInstance().hostUrl).path(path).params(mapOf(*params)).build()
        NetClient.getInstance().execute(request, callback)
    }
}
