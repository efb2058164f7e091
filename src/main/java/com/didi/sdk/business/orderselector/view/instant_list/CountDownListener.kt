package com.didi.sdk.business.orderselector.view.instant_list

/** Hears an AutoRefreshTimer; desc is the text shown with the remaining time. */
abstract class CountDownListener(open var desc: String) {
    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()
}

/** The countdown to order taking closing: shown as type 1, then the list is fetched again. */
class CloseCountDownListener(private val viewModel: InstantOrderListViewModel) : CountDownListener("") {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.countDown.value = viewModel.countDown.value!!.also {
            it.type = 1
            it.seconds = (millisUntilFinished + 999) / 1000
        }
    }

    override fun onFinish() {
        viewModel.onCloseCountDownFinished()
    }
}

/** What the countdown line shows: type 1 closing, 2 auto refresh. */
class CountDownInfo(var type: Int = 0, var seconds: Long = 0)
