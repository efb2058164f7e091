package com.didi.sdk.foundation.net.biz

import android.net.Uri
import com.didi.sdk.foundation.net.apollo.NetReqParamsControlApollo

/**
 * Takes out of a request the params that the local rule for its url and the remote config remove.
 */
class RequestParamsController(private val apollo: NetReqParamsControlApollo = NetReqParamsControlApollo()) {

    class Config(@JvmField val removeOps: List<RemoveParamOpI>) {
        interface RemoveParamOpI {
            fun remove(uri: Uri, params: MutableMap<String, Any?>)
        }
    }

    fun control(uri: Uri, params: MutableMap<String, Any?>) {
        apollo.getLocalGlobalConfig(uri)?.remove(uri, params)
        apollo.getApolloConfig()?.removeOps?.forEach { it.remove(uri, params) }
    }
}
