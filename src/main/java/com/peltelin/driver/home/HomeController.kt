/*
 * Tracks whether the home page is showing and collects state bits. Each show schedules a task for
 * one second later, and each hide cancels whatever is still pending; the seen bit is reported to
 * the tracker only the first time it is set.
 */
package com.peltelin.driver.home

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.OmegaTracker

/** The home page's show state: a page kept in view for a second counts as seen (state 32). */
class HomeController {
    private val handler = Handler(Looper.getMainLooper())
    private var showing = false
    private var state = 0

    fun onShow() {
        showing = true
        handler.postDelayed(HomeViewTask(this), 1000)
    }

    fun onHide() {
        showing = false
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val STATE_SEEN = 32

        fun isShowing(controller: HomeController) = controller.showing

        fun setState(controller: HomeController, state: Int) {
            // Tracks only when the bit is new. From state 0, setState(32) tracks and leaves state
            // 32; a second setState(32) finds 32 and 32 nonzero and skips the event.
            if (controller.state and state == 0 && state == STATE_SEEN) {
                OmegaTracker.getInstance().trackEvent("home_page_seen", null)
            }
            controller.state = controller.state or state
        }
    }
}
