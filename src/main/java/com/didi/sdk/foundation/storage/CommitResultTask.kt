package com.didi.sdk.foundation.storage

/**
 * Task wrapper to delivery commit result to Main thread
 */
internal class CommitResultTask(private val callback: KVStorage.CommitCallback,
                                           private val result: Boolean) : () -> Unit {
    /**
     * Runs on the main thread, so the callback may touch UI state.
     */
    override fun invoke() {
        callback.onResult(result)
    }
}
