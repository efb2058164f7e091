/*
 * Builds a new one-thread executor on each invocation, so tasks run in submission order.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object SequenceExecutorLambda : () -> ExecutorService {
    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor(SequenceThreadFactory)
    }
}
