/*
 * Holds the intercept page's disabled-order info and, when that info marks the service as closed,
 * runs a countdown until the header's end time. setupWith reads the info from the fragment
 * arguments and publishes it. The timer lives in one field, so starting a new one cancels the old
 * one, and onCleared cancels it too.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.didi.sdk.business.orderselector.constants.OpenStatus
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.util.ServerTime
import com.didi.sdk.business.orderselector.view.instant_list.AutoRefreshTimer
import com.didi.sdk.tools.utils.TimerCount

class TimeFenceInterceptViewModel : ViewModel() {

    private val _pageInfo = MutableLiveData<OrderSelectorDisableInfo>()
    val pageInfo: LiveData<OrderSelectorDisableInfo> = _pageInfo
    val countDown = MutableLiveData<Long>()

    private val _disallowTimeCountListener = DisallowTimeCountListener(this)
    private var _disallowTimer: TimerCount? = null

    fun setupWith(page: TimeFenceInterceptFragment) {
        // Nothing happens if the arguments or the disallowInfo entry are missing.
        page.arguments?.getParcelable<OrderSelectorDisableInfo>("disallowInfo")?.apply {
            _pageInfo.value = this
            if (openStatus == OpenStatus.CLOSED.code) {
                headerInfo?.takeIf { it.endTime > 0 }?.apply {
                    // Computes the time left against server time; for example, endTime 5000 and
                    // current time 3000 give 2000, while an end time already passed starts no
                    // countdown.
                    val cost = endTime - ServerTime.instance.currentTime()
                    if (cost > 0) {
                        startDisallowCountDown(cost)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        stopDisallowCountDown()
        super.onCleared()
    }

    private fun startDisallowCountDown(timeLeftInSeconds: Long) {
        stopDisallowCountDown()
        _disallowTimer = AutoRefreshTimer(timeLeftInSeconds, _disallowTimeCountListener).apply {
            start()
        }
    }

    private fun stopDisallowCountDown() = _disallowTimer?.cancel()

}
