/*
 * Feeds a countdown timer into InstantOrderListViewModel. Each tick publishes the remaining
 * seconds into countDown. On finish, the refresh is rescheduled if the lifecycle owner is at least
 * STARTED and no close is pending; otherwise orders are refreshed.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import kotlin.math.ceil

class AutoRefreshCountListener(private val viewModel: InstantOrderListViewModel):
        AutoRefreshCountDownListener() {
    private var isPreparingToClose = false
    /**
     * While this flag is true, ticks leave the displayed countdown unchanged.
     */
    override fun updatePreparingCloseFlag(flag: Boolean) {
        isPreparingToClose = flag
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!isPreparingToClose) {
            // Reassigns the mutated object so observers fire; for example, 1001 ms left shows 2
            // seconds.
            viewModel.countDown.value = viewModel.countDown.value!!.also {
                it.type = 2
                // remaining milliseconds, rounded up to whole seconds
                it.seconds = ceil(1.0 * millisUntilFinished / 1000).toLong()
            }
        }
    }

    override fun onFinish() {
        viewModel.lifeCycleOwner?.let {
            with(it.lifecycle) {
                if (currentState.isAtLeast(Lifecycle.State.STARTED) &&
                        !viewModel.closeState.isPreparingToClose) {
                    viewModel.rescheduleRefresh()
                    return
                }
            }
        }
        viewModel.refreshOrders(true)
    }
}
