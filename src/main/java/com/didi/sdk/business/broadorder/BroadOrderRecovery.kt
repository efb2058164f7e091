/*
 * Restores a pending broadcast order when the app returns to the foreground. After a one-second
 * delay it first checks the serving service's cached order state; if that state is valid and no
 * order page is showing, the order dispatcher reshows it and the check stops. Otherwise
 * BroadOrderManager decides whether to recover and reshows its cached order if no page is showing.
 * Going to the background only logs.
 */
package com.didi.sdk.business.broadorder

import android.app.Activity
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ForegroundStateServiceProvider
import com.didi.sdk.business.api.PageService
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.tools.utils.ThreadUtils

/**
 *  抢单前台检测
 */
class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    override fun onForegroundStateChanged(state: Int) {
        if (state == ForegroundStateServiceProvider.STATE_FOREGROUND) {
            AppLogger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
            // State is read inside the delayed block, so it reflects the caches one second after
            // the change, not at callback time.
            ThreadUtils.postDelayed({
                val servingService = ServingService.getInstance()
                val orderStateData = servingService.orderCache.orderState
                // 如果之前有有效订单且订单页未显示，直接恢复订单
                if (orderStateData != null && orderStateData.isValid && !servingService.isOrderPageShowing) {
                    servingService.orderDispatcher.showBroadOrder(orderStateData.broadOrder)
                    // Returning here stops the manager path from showing a second order.
                    return@postDelayed
                }

                val manager = BroadOrderManager.getInstance()
                // 需要恢复且页面未显示时，重新展示抢单
                if (manager.shouldRecover()) {
                    // If the provided context is not an Activity, the safe cast passes null to
                    // isPageShowing.
                    if (!PageService.getInstance().isPageShowing(ContextProviderService.getInstance().context as? Activity)) {
                        manager.showBroadOrder(manager.orderCache.broadOrder)
                    }
                }

                }, 1000)
        } else {
            AppLogger.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }


    companion object{
        private const val TAG = "BroadOrderRecovery"
    }

}
