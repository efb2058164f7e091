/*
 * Builds a new scheduled pool on each invocation, with maxPoolSize() core threads.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ScheduledThreadPoolExecutor

internal object ScheduledExecutorLambda : () -> ScheduledThreadPoolExecutor {
    override fun invoke(): ScheduledThreadPoolExecutor {
        // Its delay queue is unbounded, so rejection mostly follows shutdown.
        return ScheduledThreadPoolExecutor(
            maxPoolSize(), ScheduledThreadFactory, ScheduledRejectedHandler
        )
    }
}
