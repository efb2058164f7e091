/*
 * Static helpers for broadcast-order steps: filling gaps in a pull response from its embedded
 * order, reporting whether an order came from the Hh order selector, and preparing before an order
 * page is shown. Each is marked @JvmStatic so Java callers reach it without an instance.
 */
package com.didi.sdk.business.broadorder

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PageService
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.foundation.tools.ToolsManager

/**
 *  提供一些需要差异化处理的场景
 */
class FlavorBroadOrderManager {
    companion object {

        // 响应中缺少结束场景或拦截页信息时，从订单中补全
        @JvmStatic
        fun resolvePullOrderResponse(response: BroadOrderPullResponse): BroadOrderPullResponse {
            // A non-positive end-off scene counts as missing, so 0 in the response and 3 in the
            // order yields 3. Each field is filled on its own.
            if (response.mEndOffScene <= 0 && response.mBroadOrder != null) {
                response.mEndOffScene = response.mBroadOrder.mEndOffScene
            }
            if (response.mInterceptPageInfo == null && response.mBroadOrder != null) {
                response.mInterceptPageInfo = response.mBroadOrder.mInterceptPageInfo
            }
            // The same response object is changed and returned.
            return response
        }

        @JvmStatic
        fun isHhOrderSelectorOrder(broadOrder: BroadOrder): Boolean {
            return broadOrder.isFromHhOrderSelector
        }

        @JvmStatic
        //抢单页面展示前的处理
        fun processBroadOrderToBeShown(broadOrder: BroadOrder) {
            // The event is dispatched first, then the current broadcast-order page is dismissed.
            ToolsManager.getInstance().dispatchEvent(16)
            PageService.getInstance().dismissBroadOrder(ContextProviderService.getInstance().context)
        }
    }
}
