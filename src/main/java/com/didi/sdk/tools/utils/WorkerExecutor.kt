package com.didi.sdk.tools.utils

/** Runs a task on the worker pool of [ThreadUtil] (ConfigFetcher). */
object WorkerExecutor {
    @JvmStatic
    fun execute(task: Runnable) = ThreadUtil.execute(task::run)
}
