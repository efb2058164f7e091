/*
 * Exposes BroadOrderManager's state through the broad-order service interface: the cached order,
 * its LiveData, the filter config and whether its mode is on. Whether a page allows new orders is
 * read from the Filtering annotation on the page's class.
 */
package com.didi.sdk.business.broadorder

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.didi.sdk.business.api.broadorder.BroadOrderServiceProvider
import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.ModeConstants
import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.OrderInfo
import com.didi.sdk.business.api.ServiceModels
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.math.BigInteger

/**
 * The broad-order service over BroadOrderManager; an activity or fragment class marked
 * Filtering(DISCARD) does not allow new orders over it.
 */
@ServiceProvider(BroadOrderServiceProvider::class)
class BroadOrderServiceProviderImpl : BroadOrderServiceProvider {
    private val manager get() = BroadOrderManager.getInstance()

    override fun isEnabled() = true

    override fun getCurrentOrder(): OrderInfo? = manager.orderCache.broadOrder

    @Suppress("UNCHECKED_CAST")
    override fun getOrderLiveData(): LiveData<OrderInfo> = manager.broadOrderLiveData as LiveData<OrderInfo>

    override fun isAllowed(activity: Activity?) = allowed(activity?.javaClass)

    override fun isAllowed(fragment: Fragment, intent: Intent?) = allowed(fragment.javaClass)

    /**
     * The numeric id shifted left 8 bits plus the low byte of number: id "5" with number 3 gives
     * 1283, and with number 259 also 1283. Null when orderInfo is null or its id is not an
     * integer.
     */
    override fun encodeOrder(orderInfo: OrderInfo?, number: Int): BigInteger? =
        orderInfo?.id?.toBigIntegerOrNull()?.shiftLeft(8)?.add(BigInteger.valueOf((number and 0xff).toLong()))

    override fun setFilterMode(mode: Int) {
        manager.filterConfig.setMode(mode)
    }

    override fun getFilteringInfo() = ServiceModels.FilteringInfo(manager.filterConfig, manager.filterConfig.mode == ModeConstants.ON)

    /**
     * A null class or a class without the annotation is allowed; only the DISCARD policy denies.
     */
    private fun allowed(cls: Class<*>?) =
        cls?.getAnnotation(BroadOrderServiceProvider.Filtering::class.java)?.policy != BroadOrderServiceProvider.OrderFilteringPolicy.DISCARD
}
