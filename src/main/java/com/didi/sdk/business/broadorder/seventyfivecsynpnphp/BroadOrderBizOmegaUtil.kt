/*
 * Sends tracking events for the broad-order cards. Each method builds a map under the key
 * "order_id" and passes it with a fixed event name to the shared tracker. The id comes from the
 * broad order service's current order or, for the speed card, from the caller. Nothing is stored
 * between calls, so the methods can run in any order.
 */
package com.didi.sdk.business.broadorder.seventyfivecsynpnphp

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.broadorder.BroadOrderService

class BroadOrderBizOmegaUtil {

    companion object {

        const val GRAB_PAGE_NAME = "broadorder_grab"
        const val SPEED_PAGE_NAME = "broadorder_speed"

        /**
         * 同意并改派
         */
        @JvmStatic
        fun trackAcceptAssignOrder() {
            val params = hashMapOf<String, Any?>()

            val order = BroadOrderService.getInstance().currentOrder
            // When no order is current, order_id is put in as null rather than left out, and the
            // event is still sent.
            params["order_id"] = order?.orderId

            OmegaTracker.getInstance().trackEvent(
                "hh_grab_order_card_confirm_ck",
                params
            )
        }

        /**
         * 拒绝改派单
         */
        @JvmStatic
        fun trackRefuseResignOrder() {
            val params = hashMapOf<String, Any?>()

            val order = BroadOrderService.getInstance().currentOrder
            params["order_id"] = order?.orderId

            OmegaTracker.getInstance().trackEvent(
                "hh_grab_order_card_refuse_ck",
                params
            )
        }

        /**
         * 抢单展示
         */
        @JvmStatic
        fun trackBroadOrderPageShown() {
            val params = hashMapOf<String, Any?>()

            val order = BroadOrderService.getInstance().currentOrder
            params["order_id"] = order?.orderId

            OmegaTracker.getInstance().trackEvent(
                "hh_grab_order_card_sw",
                params
            )
        }

        /**
         * 快单展示
         */
        fun trackSpeedOrderPageShown(page: Fragment, orderId: String?) {
            // One read-only map serves both calls below. Unlike the methods above, this one has no
            // @JvmStatic, so Java callers reach it through the Companion object.
            val params = mapOf<String, Any?>("order_id" to orderId)

            OmegaTracker.getInstance().trackEvent(
                page,
                params
            )
            OmegaTracker.getInstance().trackEvent(
                "hh_order_info_card_sw",
                params
            )
        }
    }

}
