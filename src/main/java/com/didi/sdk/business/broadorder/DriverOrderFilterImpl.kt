package com.didi.sdk.business.broadorder

import com.didi.sdk.business.api.broadorder.DriverOrderFilter
import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.FilterConfig
import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.ModeConstants
import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.OrderInfo
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * The driver's order filter: with the mode on and a first value set, an order farther than that
 * many metres does not match.
 */
@ServiceProvider(DriverOrderFilter::class)
class DriverOrderFilterImpl : DriverOrderFilter {
    override fun matches(o: Any?): Boolean {
        val order = o as? OrderInfo ?: return false
        val max = policy.firstValue
        return policy.mode != ModeConstants.ON || max == null || order.distance <= max
    }

    override fun getFilterType(): DriverOrderFilterType =
        if (policy.mode == ModeConstants.ON) DriverOrderFilterType.kDriverOrderFilterTypeDistance else DriverOrderFilterType.kDriverOrderFilterTypeNone

    override fun getPolicy(): FilterConfig = BroadOrderManager.getInstance().filterConfig
}
