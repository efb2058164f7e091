/*
 * Maps the HH_SELECTOR tab type to a creator of InstantOrderWrapperFragment, and the map is meant
 * to be read by type when fragments are needed.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

/**
 * Supplies the fragment creator for each order tab type.
 */
private object FragmentFactories : () -> Map<OrderTabType, OrderSelectorFragmentFactory.Creator> {
    /**
     * mapOf builds a new map on every call, and only HH_SELECTOR has an entry, so other tab types
     * find no creator.
     */
    override fun invoke(): Map<OrderTabType, OrderSelectorFragmentFactory.Creator> = mapOf(
        OrderTabType.HH_SELECTOR to object : OrderSelectorFragmentFactory.Creator {
            override fun create(): InstantOrderWrapperFragment = InstantOrderWrapperFragment()
        }
    )
}
