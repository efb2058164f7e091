/*
 * Starts the entry animation only if the fragment is still added and not being removed.
 */
package com.didi.sdk.business.orderselector.view.timefence

class PageInRunnable(private val fragment: TimeFenceInterceptFragment) : Runnable {

    override fun run() {
        if (fragment.isAdded && !fragment.isRemoving) {
            fragment.animOnPageIn()
        }
    }
}
