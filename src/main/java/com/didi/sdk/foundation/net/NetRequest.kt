/*
 * Builds a Request from a separate host and path. The builder passes method and params straight to
 * an inner RequestBuilder, and build joins the host, stripped of trailing slashes, with the path
 * to make the url.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * A request to host + path, always sent asynchronously by NetClient.execute.
 */
class NetRequest internal constructor(@JvmField val request: Request) {
    class Builder {
        private var host = ""
        private var path = ""
        private val builder = Request.RequestBuilder()

        fun method(method: NetRequestType) = apply { builder.method(method) }
        fun host(host: String) = apply { this.host = host }
        fun path(path: String) = apply { this.path = path }
        fun params(params: Map<String, *>) = apply { builder.params(params) }
        fun addParam(key: String, value: Any?) = apply { builder.addParam(key, value) }
        /**
         * trimEnd removes every trailing slash, so host "api//" with path "/v1" gives "api/v1".
         * The path gets no slash added, so a path without one joins directly onto the host.
         */
        fun build() = NetRequest(builder.url(host.trimEnd('/') + path).build())
    }
}
