package com.didi.sdk.business.orderselector.util

/** The backend's clock in seconds, following the server time of the last answer. */
class ServerTime private constructor() {
    @Volatile
    private var offsetSeconds = 0L

    fun currentTime(): Long = System.currentTimeMillis() / 1000 + offsetSeconds

    fun sync(serverSeconds: Long) {
        if (serverSeconds > 0) offsetSeconds = serverSeconds - System.currentTimeMillis() / 1000
    }

    companion object {
        @JvmStatic
        val instance = ServerTime()
    }
}
