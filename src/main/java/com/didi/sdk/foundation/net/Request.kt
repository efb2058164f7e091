package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * A request to a full url; GET params go in the query, POST params in a form body. An async
 * request runs on the client's worker threads and answers on the main thread; a sync one runs and
 * answers on the calling thread.
 */
class Request internal constructor(
    @JvmField val url: String,
    @JvmField val method: NetRequestType,
    @JvmField val params: Map<String, Any?>,
    @JvmField val cacheable: Boolean,
    @JvmField val async: Boolean
) {
    class RequestBuilder {
        private var url = ""
        private var method = NetRequestType.GET
        private val params = LinkedHashMap<String, Any?>()
        private var cacheable = false
        private var async = true

        fun url(url: String) = apply { this.url = url }
        fun method(method: NetRequestType) = apply { this.method = method }
        fun addParam(key: String, value: Any?) = apply { params[key] = value }
        fun params(map: Map<String, *>) = apply { params.putAll(map) }
        fun cacheable(cacheable: Boolean) = apply { this.cacheable = cacheable }
        fun async(async: Boolean) = apply { this.async = async }
        fun build() = Request(url, method, LinkedHashMap(params), cacheable, async)
    }
}
