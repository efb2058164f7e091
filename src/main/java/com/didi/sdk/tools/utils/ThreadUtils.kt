package com.didi.sdk.tools.utils

/** Short names used by the business modules, over [ThreadUtil]. */
object ThreadUtils {
    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = ThreadUtil.postOnMainThread(task, delayMillis)

    @JvmStatic
    fun runOnWorker(task: () -> Unit) = ThreadUtil.execute(task)
}
