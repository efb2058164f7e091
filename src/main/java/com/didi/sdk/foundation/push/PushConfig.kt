package com.didi.sdk.foundation.push

/**
 * Where the push SDK's HTTP calls go: the driver backend's base url (RequestEnvService's one
 * setting).
 */
object PushConfig {
    @JvmStatic
    fun getHostUrl(): String = RequestEnvServiceProvider().hostUrl
}
