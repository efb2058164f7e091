/*
 * Builds a new one-thread pool on each invocation, so disk work runs one task at a time.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object DiskIoExecutorLambda : () -> ThreadPoolExecutor {
    override fun invoke(): ThreadPoolExecutor {
        // Up to 1024 tasks wait; further submissions go to DiskIoRejectedHandler.
        return ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(1024), DiskIoThreadFactory, DiskIoRejectedHandler)
    }
}
