package com.didi.sdk.tools.utils

/** Main-thread handler for Java callers, over [ThreadUtil]. */
object UiThreadHandler {
    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) = ThreadUtil.postOnMainThread(task, delayMillis)
}
