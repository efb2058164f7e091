/*
 * Runnable that asks the fragment's presenter to refresh when run.
 */
package com.didi.sdk.business.orderselector.view.instant_list

internal class InstantOrderListRefreshTask(val fragment: InstantOrderListFragment) : Runnable {

    override fun run() {
        fragment.presenter.refresh()
    }
}
