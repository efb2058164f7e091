/*
 * Supplies request-parameter configuration lookups for RequestParamsController; both return null,
 * so callers receive no local or remote config.
 */
package com.didi.sdk.foundation.net.apollo

import android.net.Uri

import com.didi.sdk.foundation.net.biz.RequestParamsController

/**
 * 未定义全局可配置参数
 */
class NetReqParamsControlApollo {

    fun getLocalGlobalConfig(uri: Uri): RequestParamsController.Config.RemoveParamOpI? {
        return null
    }

    fun getApolloConfig(): RequestParamsController.Config? {
        return null
    }
}
