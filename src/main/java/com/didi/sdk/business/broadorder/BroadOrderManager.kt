/*
 * Holds the single new order being offered to the driver and carries it from arrival to the
 * driver's answer. A pushed id goes to pullOrder, whose response reaches onNewOrder; that resolves
 * the order and, on the main thread, checks the top page's policy and the driver's filter, caches
 * the order with the pending flag set, publishes it to the LiveData and starts the order page. The
 * card then calls grab or refuse, and each clears the pending flag only for the order still
 * cached; a successful grab also hands the order to the serving side. The showing page is tracked
 * weakly so it can be found without being kept alive.
 */
package com.didi.sdk.business.broadorder

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.broadorder.BroadOrderServiceProviderProxy
import com.didi.sdk.business.api.broadorder.DriverOrderFilterProxy
import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.FilterConfig
import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.FilterConfigImpl
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.business.broadorder.view.BroadOrderActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import java.lang.ref.WeakReference

/**
 * Keeps the new order offered to the driver, opens its page, and sends the driver's grab.
 */
class BroadOrderManager private constructor() {

    /**
     * Both fields are written on the main thread in onNewOrder and are volatile, so readers on
     * other threads, such as network callbacks or the service provider, see the latest order.
     */
    class OrderCache {
        @Volatile
        var broadOrder: BroadOrder? = null
        @Volatile
        var response: BroadOrderPullResponse? = null
    }

    val orderCache = OrderCache()
    val filterConfig: FilterConfig = FilterConfigImpl.create()
    private val liveData = MutableLiveData<BroadOrder?>()
    val broadOrderLiveData: LiveData<BroadOrder?> get() = liveData
    private val main = Handler(Looper.getMainLooper())
    /**
     * Weak, so a destroyed card activity is not kept in memory; get() returns null once it has
     * been collected.
     */
    private var page: WeakReference<Activity>? = null
    /**
     * Set when an order is cached and shown, cleared by a successful grab or a refusal of that
     * same order; shouldRecover reads it.
     */
    @Volatile
    private var pending = false

    fun getShowingPage(): Activity? = page?.get()

    fun setShowingPage(activity: Activity?) {
        page = activity?.let { WeakReference(it) }
    }

    /** A pushed order id: the order itself is pulled from the backend. */
    fun pullOrder(oid: String) {
        // The pulled response goes through onNewOrder just like a pushed one; a null body is
        // ignored and an error is only logged, so nothing is cached or shown.
        val request = NetRequest.Builder().method(NetRequestType.GET)
            .host(RequestEnvService.getInstance().apiV1DriverUrl).path(PULL_PATH).addParam("oid", oid).build()
        NetClient.getInstance().execute(request, object : NetRequestCallback<BroadOrderPullResponse> {
            override fun onReceiveResponse(id: String?, response: BroadOrderPullResponse?) {
                if (response != null) onNewOrder(response)
            }

            override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
                AppLogger.getInstance().info(TAG, "pull $oid failed: ${baseNetResponse.errmsg}")
            }
        })
    }

    /** A new order (pushed or pulled): dropped when filtered out or on a page that discards orders, else cached and shown. */
    fun onNewOrder(response: BroadOrderPullResponse) {
        // Resolving may return a different response; a result without an order stops here, before
        // anything is posted.
        val resolved = FlavorBroadOrderManager.resolvePullOrderResponse(response)
        val order = resolved.mBroadOrder ?: return
        // Posted to the main thread because the checks read the current activity and
        // showBroadOrder sets the LiveData value directly.
        main.post {
            val top = ContextProviderService.getInstance().currentActivity
            // && binds tighter than ||, so the order is dropped when a live, unfinished top page
            // does not allow orders, or when the filter rejects it whatever the page is.
            if (top != null && !top.isFinishing && !BroadOrderServiceProviderProxy.getInstance().isAllowed(top)
                || !DriverOrderFilterProxy.getInstance().matches(order)) {
                AppLogger.getInstance().info(TAG, "order ${order.mOid} discarded")
                return@post
            }
            // Response, order and flag are stored before showing, so the page being opened finds
            // the order in the cache.
            orderCache.response = resolved
            orderCache.broadOrder = order
            pending = true
            showBroadOrder(order)
        }
    }

    /** An order was offered and the driver has not answered it yet. */
    fun shouldRecover(): Boolean = pending && orderCache.broadOrder != null

    /**
     * Must run on the main thread since it sets the LiveData value directly; a null order does
     * nothing.
     */
    fun showBroadOrder(order: BroadOrder?) {
        if (order == null) return
        FlavorBroadOrderManager.processBroadOrderToBeShown(order)
        liveData.value = order
        BroadOrderActivity.actionStart(null)
    }

    /** Asks the backend for the order; on success it is handed to the serving side. */
    fun grab(order: BroadOrder, cheatModel: BroadOrderCheatModel, callback: (Boolean, String?) -> Unit) {
        val request = NetRequest.Builder().method(NetRequestType.POST)
            .host(RequestEnvService.getInstance().apiV1DriverUrl).path(GRAB_PATH)
            .addParam("oid", order.mOid).addParam("cheat_type", cheatModel.type).build()
        NetClient.getInstance().execute(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                // Identity check: if a newer order has replaced this one in the cache, the newer
                // order's pending flag is left set.
                if (orderCache.broadOrder === order) pending = false
                val serving = ServingService.getInstance()
                // The serving side receives the grabbed order as its state before the order is
                // dispatched for display.
                serving.orderCache.orderState = ServingService.OrderState(order, true)
                serving.orderDispatcher.showBroadOrder(order)
                callback(true, null)
            }

            override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
                AppLogger.getInstance().info(TAG, "grab ${order.mOid} failed: ${baseNetResponse.errmsg}")
                callback(false, baseNetResponse.errmsg)
            }
        })
    }

    /**
     * Only clears pending; the cached order stays, so shouldRecover turns false while
     * getCurrentOrder still returns the order.
     */
    fun refuse(order: BroadOrder) {
        if (orderCache.broadOrder === order) pending = false
    }

    companion object {
        private const val TAG = "BroadOrderManager"
        const val GRAB_PATH = "/dGrabOrder"
        const val PULL_PATH = "/dPullOrder"
        /**
         * lazy is synchronized by default, so concurrent first calls still build one manager.
         */
        private val INSTANCE by lazy { BroadOrderManager() }

        @JvmStatic
        fun getInstance(): BroadOrderManager = INSTANCE
    }
}
