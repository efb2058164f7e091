/*
 * Runnable that requests a reconnect flush, but only while the controller reports it is connected.
 */
package com.peltelin.driver.home

/**
 * 条件满足时以标志值 512 调用 [HomeFlushController.flush]。
 */
internal class PendingFlushTask(private val controller: HomeFlushController) : Runnable {

    override fun run() {
        if (!controller.isConnected()) return
        controller.flush(HomeFlushController.FLUSH_RECONNECT)
    }
}
