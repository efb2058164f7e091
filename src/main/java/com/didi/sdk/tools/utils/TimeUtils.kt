/*
 * serverClock is a single shared ServerClock that reads the device clock.
 */
package com.didi.sdk.tools.utils

object TimeUtils {
    class ServerClock {
        fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
    }

    @JvmStatic
    val serverClock = ServerClock()
}
