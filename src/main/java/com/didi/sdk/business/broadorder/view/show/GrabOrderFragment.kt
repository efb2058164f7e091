/*
 * Card for an ordinary new order: the base card with the grab heading, reporting its display
 * through the broad-order tracker.
 */
package com.didi.sdk.business.broadorder.view.show

import com.didi.sdk.business.broadorder.R
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.seventyfivecsynpnphp.BroadOrderBizOmegaUtil

/** The card of an ordinary new order. */
class GrabOrderFragment : BaseBroadOrderFragment() {
    override val headingRes = R.string.broad_order_grab_heading

    override fun trackShown(order: BroadOrder) = BroadOrderBizOmegaUtil.trackBroadOrderPageShown()
}
