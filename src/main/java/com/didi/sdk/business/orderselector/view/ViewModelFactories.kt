package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.orderselector.constants.OrderTabType

/**
 * Supplies the view model creator for each order tab type.
 */
private object ViewModelFactories : () -> Map<OrderTabType, OrderSelectorViewModelCreator> {
    /**
     * Each invoke builds a fresh map; HH_SELECTOR is the only tab type with a view model creator.
     */
    override fun invoke(): Map<OrderTabType, OrderSelectorViewModelCreator> = mapOf(
        OrderTabType.HH_SELECTOR to OrderSelectorViewModelCreator()
    )
}
