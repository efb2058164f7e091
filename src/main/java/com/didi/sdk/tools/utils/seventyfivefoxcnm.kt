package com.didi.sdk.tools.utils

/** Runs a task on the worker pool of [ThreadUtil] (ConfigFetcher). */
object seventyfivefoxcnm {
    @JvmStatic
    fun seventyfiveoajkvqbv(task: Runnable) = ThreadUtil.execute(task::run)
}
