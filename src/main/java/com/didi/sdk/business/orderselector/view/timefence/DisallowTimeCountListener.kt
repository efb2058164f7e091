package com.didi.sdk.business.orderselector.view.timefence

import com.didi.sdk.business.orderselector.view.instant_list.CountDownListener

/** Counts the closed time down on the time-fence page; 0 means order taking is open again. */
class DisallowTimeCountListener(private val viewModel: TimeFenceInterceptViewModel) : CountDownListener("") {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.countDown.value = (millisUntilFinished + 999) / 1000
    }

    override fun onFinish() {
        viewModel.countDown.value = 0L
    }
}
