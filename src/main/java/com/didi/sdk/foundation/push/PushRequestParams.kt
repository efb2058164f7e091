package com.didi.sdk.foundation.push

/**
 * Request params as the push SDK sends them: every value as text, null as "".
 */
object PushRequestParams {
    @JvmStatic
    fun encode(params: Map<String, Any?>): Map<String, String> = params.mapValues { it.value?.toString() ?: "" }
}
