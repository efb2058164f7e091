package com.didi.sdk.business.orderselector.view

/**
 * Provider to acquire session id
 */
interface SessionIdProvider {
    /**
     * May return null when no session id is available.
     */
    fun acquireSessionId(): String?
}
