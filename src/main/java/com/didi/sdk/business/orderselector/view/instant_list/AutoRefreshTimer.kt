package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.tools.utils.TimerCount

/** Counts the given seconds down in one-second ticks to the listener. */
class AutoRefreshTimer(seconds: Long, private val listener: CountDownListener) : TimerCount(seconds * 1000, 1000) {
    override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

    override fun onFinish() = listener.onFinish()
}
