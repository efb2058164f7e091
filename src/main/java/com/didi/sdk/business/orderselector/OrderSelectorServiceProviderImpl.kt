/*
 * Implements the order selector service for callers outside this module. show starts the selector
 * screen. getConfig reports one tab entry per FlavorConfig tab, plus the auto-refresh interval in
 * milliseconds.
 */
package com.didi.sdk.business.orderselector

import android.content.Context
import com.didi.sdk.business.api.ServiceModels
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/** Opens the order selector and tells its tabs and refresh interval. */
@ServiceProvider(OrderSelectorServiceProvider::class)
class OrderSelectorServiceProviderImpl : OrderSelectorServiceProvider {
    override fun show(pageType: Int, context: Context?, orderId: String?, pickupAddress: String?,
                      destinationAddress: String?, tabId: String?) = OrderSelectorActivity.actionStart(context)

    /**
     * A tab's type is its OrderTabType ordinal and its name is the localized title, so HH_SELECTOR
     * would be type 0. The interval converts the seconds constant to milliseconds.
     */
    override fun getConfig() = ServiceModels.Config(
        FlavorConfig.getTabs().map { OrderSelectorServiceProvider.Tab().apply { type = it.ordinal; name = it.title } },
        OrderSelectorConstants.AUTO_REFRESH_DURATION_IN_SECOND * OrderSelectorServiceProvider.MS_PER_SECOND
    )
}
