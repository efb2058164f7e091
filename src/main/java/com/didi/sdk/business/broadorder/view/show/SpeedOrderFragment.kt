/*
 * Card for a speed order: the base card with the speed heading, reporting its display with this
 * fragment and the order id.
 */
package com.didi.sdk.business.broadorder.view.show

import com.didi.sdk.business.broadorder.R
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.seventyfivecsynpnphp.BroadOrderBizOmegaUtil

/** The card of a speed order. */
class SpeedOrderFragment : BaseBroadOrderFragment() {
    override val headingRes = R.string.broad_order_speed_heading

    override fun trackShown(order: BroadOrder) = BroadOrderBizOmegaUtil.trackSpeedOrderPageShown(this, order.mOid)
}
