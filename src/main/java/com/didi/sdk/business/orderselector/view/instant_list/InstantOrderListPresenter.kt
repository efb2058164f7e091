/*
 * Bridges the list fragment and its view model. On creation it registers as the view model's fetch
 * callback. It turns each fetch outcome into a toast, the time-fence page or the onlineStatus
 * LiveData, and passes card clicks on to the view model. Grab failures come back through
 * grabFailed and end here in a dialog.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import android.widget.Toast
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorGrabButton
import com.didi.sdk.business.orderselector.view.widgets.seventyfiveiwojvam.OrderGrabFailDialog

/** Turns the list's requests and the driver's clicks into what the list page shows. */
class InstantOrderListPresenter(
    private val fragment: InstantOrderListFragment,
    private val viewModel: InstantOrderListViewModel
) : FetchDataCallback<InstantOrderListResponse>, OnBusinessOperatorListener {

    init {
        // The view model is activity-scoped, so a recreated fragment's presenter replaces the
        // previous one here.
        viewModel.fetchCallback = this
    }

    /**
     * Tagged AUTO_REFRESH; the sort dialog and the end of the time fence both come through here.
     */
    fun refresh() = viewModel.rescheduleRefresh()

    fun onGrabFailed(msg: String?) {
        // null means nothing is pending, which includes the reset below; a detached fragment shows
        // nothing.
        if (msg == null || !fragment.isAdded) return
        // An empty message, which the view model sends when the backend gave none, falls back to
        // the default text.
        val info = DialogInfo.Builder().setContent(msg.ifEmpty { fragment.getString(R.string.order_selector_grab_failed) })
            .addButton(DialogInfo.DialogButtonInfo.Builder().setButtonType(2).setText(fragment.getString(R.string.order_selector_i_know)).setAutoDismiss(true).build())
            .build()
        OrderGrabFailDialog.newInstance(info)?.show(fragment.childFragmentManager, "grab_fail")
        // Reset so a replay to a new view does not reopen the dialog.
        viewModel.grabFailed.value = null
        // Grab buttons ignore clicks while one is marked pressed; this frees them.
        OrderSelectorGrabButton.clearState()
    }

    private fun toast(text: String?) {
        // Speed messages may be null, and callbacks may arrive after the fragment has left.
        if (fragment.isAdded && !text.isNullOrEmpty()) Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun onCardShown(view: View, position: Int, order: BroadOrder?) {}

    override fun onRefreshClick() = viewModel.refreshOrders(false)

    override fun onGrabClick(view: View, position: Int, order: BroadOrder) = viewModel.grab(order)

    override fun onRequestStart(reqEnv: RequestEnv) {}

    override fun onRequestCancelled(reqEnv: RequestEnv) {}

    override fun onNetworkError(reqEnv: RequestEnv) = toast(fragment.getString(R.string.order_selector_network_error))

    override fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse) {
        viewModel.onlineStatus.value = interceptInfo
    }

    /**
     * Shows nothing unless the parent is InstantOrderWrapperFragment.
     */
    override fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo) {
        (fragment.parentFragment as? InstantOrderWrapperFragment)?.showTimeFence(disallowInfo)
    }

    /**
     * Handles speed code 1; every other code goes to onOverSpeeding.
     */
    override fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) = toast(speedInterceptInfo.message)

    override fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: InstantOrderListResponse) {}

    override fun onFetchFail(reqEnv: RequestEnv) = toast(fragment.getString(R.string.order_selector_fetch_failed))

    override fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) = toast(speedInterceptInfo.message)
}
