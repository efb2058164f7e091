/*
 * Runs a fetch cycle. refreshOrders cancels the auto-refresh timer and requests the list. onAnswer
 * syncs server time and routes the answer to fetchCallback or the list LiveData, then
 * startAutoRefresh arms the next countdown. A close time far enough ahead starts the close
 * countdown, whose closeState flag blocks auto refresh until that countdown ends and fetches
 * again.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OpenStatus
import com.didi.sdk.business.orderselector.constants.OperationType
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.constants.RequestScene
import com.didi.sdk.business.orderselector.model.GrabLoadingState
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.OrderSelectorCheatModel
import com.didi.sdk.business.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.util.ServerTime
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didi.sdk.business.orderselector.view.SessionIdProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.tools.ResourceUtils
import java.util.UUID

/**
 * The instant order list of one tab: fetches it from the backend, counts down to the next
 * automatic refresh (and to order taking closing), and runs the driver's grab.
 */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.ViewTouchEventDispatcher, SessionIdProvider {

    /**
     * Flag shared by the close countdown and auto refresh; while it is true, neither
     * startAutoRefresh nor a touch arms a timer.
     */
    class CloseState {
        var isPreparingToClose = false
    }

    /** Runs the close countdown's start while its owner is alive. */
    open class StartCloseCountDownTask(
        private val owner: LifecycleOwner,
        val listener: CloseCountDownListener,
        private val callback: () -> Unit
    ) : Runnable {
        override fun run() {
            // A posted task can run after its owner is gone, so the start is dropped once the
            // owner is below CREATED.
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) callback()
        }
    }

    val list = MutableLiveData<List<InstantOrderListAdapter.Data>>()
    /**
     * Starts non-null because CloseCountDownListener reads it with !!; type 0 shows an empty line.
     */
    val countDown = MutableLiveData(CountDownInfo())
    val grabLoading = MutableLiveData<GrabLoadingState>()
    /**
     * An empty string means a failure with no backend message; null means nothing is pending.
     */
    val grabFailed = MutableLiveData<String?>()
    val grabbed = MutableLiveData<BroadOrder>()
    val onlineStatus = MutableLiveData<OnlineStateServiceProvider.SetOnlineStatusResponse>()
    val closeState = CloseState()
    /**
     * Set by the fragment to its view lifecycle; while it is null or below STARTED, auto refresh
     * stays off.
     */
    var lifeCycleOwner: LifecycleOwner? = null
    var fetchCallback: FetchDataCallback<InstantOrderListResponse>? = null
    var sortType = OrderSelectorSortType(OrderSelectorConstants.DEFAULT_ORDER_SORT_TYPE)
    private val sessionId = UUID.randomUUID().toString()
    private val autoRefreshListener = AutoRefreshCountListener(this)
    private val closeListener = CloseCountDownListener(this)
    private var autoTimer: AutoRefreshTimer? = null
    private var closeTimer: AutoRefreshTimer? = null
    private val main = Handler(Looper.getMainLooper())
    private var cleared = false

    override fun acquireSessionId(): String? = sessionId

    /** A touch on the screen restarts the wait for the automatic refresh. */
    override fun dispatchTouchEvent(ev: MotionEvent) {
        // Restarts only if a timer was created before, even a cancelled one, and never during the
        // close countdown.
        if (autoTimer != null && !closeState.isPreparingToClose) startAutoRefresh()
    }

    /** Fetches now and counts down to the next automatic refresh. */
    fun rescheduleRefresh() = refreshOrders(true)

    fun refreshOrders(auto: Boolean) {
        // Example: rescheduleRefresh passes true and gets AUTO_REFRESH; the refresh button and the
        // end of the close countdown pass false and get MANUAL_REFRESH.
        val env = RequestEnv(if (auto) RequestScene.AUTO_REFRESH else RequestScene.MANUAL_REFRESH, OperationType.REFRESH)
        // No automatic refresh may fire while this request is in flight.
        autoTimer?.cancel()
        fetchCallback?.onRequestStart(env)
        val request = NetRequest.Builder().method(NetRequestType.GET)
            .host(RequestEnvService.getInstance().apiV1DriverUrl).path(LIST_PATH)
            .addParam("sort_type", sortType.value)
            .addParam("page_index", OrderSelectorConstants.DEFAULT_PAGING_INDEX)
            .addParam("page_size", OrderSelectorConstants.DEFAULT_PAGING_SIZE)
            .addParam("session_id", sessionId).build()
        NetClient.getInstance().execute(request, object : NetRequestCallback<InstantOrderListResponse> {
            override fun onReceiveResponse(id: String?, response: InstantOrderListResponse?) {
                when {
                    // After onCleared, the answer is reported as cancelled and not applied.
                    cleared -> fetchCallback?.onRequestCancelled(env)
                    response == null -> fetchCallback?.onFetchFail(env)
                    else -> onAnswer(env, response)
                }
            }

            override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
                if (cleared) return
                // A network errno gets its own message, and any other error is a plain fetch
                // failure; either way the auto-refresh countdown is armed again.
                if (baseNetResponse.errno == NetClient.ERRNO_NETWORK) fetchCallback?.onNetworkError(env) else fetchCallback?.onFetchFail(env)
                startAutoRefresh()
            }
        })
    }

    private fun onAnswer(env: RequestEnv, response: InstantOrderListResponse) {
        // Done first so that closeLeft below uses the backend's clock.
        ServerTime.instance.sync(response.serverTime)
        val disallow = response.disallowInfo
        // A closed status without disallow info falls through and is shown as a normal list. A
        // closed status with disallow info returns before startAutoRefresh, so no auto timer runs.
        if (response.openStatus == OpenStatus.CLOSED.code && disallow != null) {
            fetchCallback?.onDisallow(env, disallow)
            return
        }
        val online = response.onlineIntercept
        val speed = response.speedIntercept
        // Checked in order: online intercept, then speed code 1, then any other speed intercept.
        // The list is rebuilt only when none of them is present.
        when {
            online != null -> fetchCallback?.onStartOffIntercept(env, online)
            speed != null && speed.code == 1 -> fetchCallback?.onFailedToAcquireSpeed(env, speed)
            speed != null -> fetchCallback?.onOverSpeeding(env, speed)
            else -> {
                val data = ArrayList<InstantOrderListAdapter.Data>()
                // Example: 2 banners and 3 orders give 5 rows: one BANNER row holding the whole
                // banner list, CONTENT rows 0 to 2, then FOOTER. An empty banner list adds no row.
                response.banners?.takeIf { it.isNotEmpty() }?.let { data.add(InstantOrderListAdapter.Data(InstantOrderListAdapter.DataType.BANNER, 0, it)) }
                response.orders?.forEachIndexed { i, o -> data.add(InstantOrderListAdapter.Data(InstantOrderListAdapter.DataType.CONTENT, i, o)) }
                data.add(InstantOrderListAdapter.Data(InstantOrderListAdapter.DataType.FOOTER))
                list.value = data
                fetchCallback?.onFetchSucceed(env, response)
                // Example: close_time 1000 with a server time of 880 leaves 120 seconds.
                val closeLeft = response.closeTime - ServerTime.instance.currentTime()
                val owner = lifeCycleOwner
                if (response.closeTime > 0 && closeLeft > OrderSelectorConstants.CLOSE_ALERT_THRESHOLD_IN_SECOND && owner != null) {
                    // Posted to the main looper, so it runs after startAutoRefresh below and the
                    // close countdown cancels the timer armed there; onCleared removes it if it is
                    // still pending.
                    main.post(StartCloseCountDownTaskImpl(this, owner, closeListener) { startCloseCountDown(closeLeft) })
                }
            }
        }
        startAutoRefresh()
    }

    private fun startAutoRefresh() {
        autoTimer?.cancel()
        // An early return leaves the old, cancelled timer in autoTimer.
        if (closeState.isPreparingToClose || lifeCycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true) return
        autoTimer = AutoRefreshTimer(OrderSelectorConstants.AUTO_REFRESH_DURATION_IN_SECOND, autoRefreshListener).apply { start() }
    }

    private fun startCloseCountDown(seconds: Long) {
        // The flags are set before the timers are cancelled, so no touch or answer rearms auto
        // refresh until the countdown finishes.
        closeState.isPreparingToClose = true
        autoRefreshListener.updatePreparingCloseFlag(true)
        autoTimer?.cancel()
        closeTimer?.cancel()
        // Example: 120 seconds run as 120000 ms in 1000 ms ticks, and CloseCountDownListener
        // rounds 119400 ms up to 120.
        closeTimer = AutoRefreshTimer(seconds, closeListener).apply { start() }
    }

    fun onCloseCountDownFinished() {
        // Cleared before fetching, or the answer's startAutoRefresh would return without arming
        // the timer.
        closeState.isPreparingToClose = false
        autoRefreshListener.updatePreparingCloseFlag(false)
        refreshOrders(false)
    }

    /** Asks the backend for the order; a taken order is handed to the serving side as new orders are. */
    fun grab(order: BroadOrder) {
        if (grabLoading.value?.isLoading == true) return
        grabLoading.value = GrabLoadingState(true, ResourceUtils.getString(R.string.order_selector_grabbing))
        // Marks the order as coming from this selector before handing it to BroadOrderManager.
        order.mFromHhOrderSelector = true
        BroadOrderManager.getInstance().grab(order, OrderSelectorCheatModel(BroadOrderCheatModel())) { ok, msg ->
            grabLoading.value = GrabLoadingState(false, "")
            // The ?: "" keeps a failure distinct from the null the presenter writes after handling
            // it.
            if (ok) grabbed.value = order else grabFailed.value = msg ?: ""
        }
    }

    override fun onCleared() {
        // Set first, so network callbacks arriving later take the cancelled path.
        cleared = true
        autoTimer?.cancel()
        closeTimer?.cancel()
        main.removeCallbacksAndMessages(null)
    }

    companion object {
        const val LIST_PATH = "/dGetInstantOrderList"
    }
}
