/*
 * Builds a new pool on each invocation, sized from cpuCount() and maxPoolSize().
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object ExecutorLambda : () -> ThreadPoolExecutor {
    override fun invoke(): ThreadPoolExecutor {
        // Threads beyond cpuCount() + 1 start only once 128 tasks are queued, and idle extras end
        // after one second; maxPoolSize() below the core size makes this throw.
        return ThreadPoolExecutor(
            cpuCount() + 1,
            maxPoolSize(),
            1, TimeUnit.SECONDS,
            LinkedBlockingQueue(128),
            ExecutorThreadFactory,
            ExecutorRejectedHandler
        )
    }
}
