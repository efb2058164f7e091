/*
 * Countdown listener variant whose subclasses must also accept a boolean flag update.
 */
package com.didi.sdk.business.orderselector.view.instant_list

abstract class AutoRefreshCountDownListener(override var desc: String = "") : CountDownListener(desc) {

    abstract fun updatePreparingCloseFlag(flag: Boolean)
}
