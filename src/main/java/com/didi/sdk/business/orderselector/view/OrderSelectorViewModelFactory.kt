package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel

/** Gives each tab type its view model, held by the owner (the selector screen). */
class OrderSelectorViewModelFactory {
    interface Creator {
        fun create(owner: ViewModelStoreOwner): InstantOrderListViewModel
    }

    private val creators: Map<OrderTabType, Creator> = OrderTabType.values().associateWith { OrderSelectorViewModelCreator() }

    fun create(tabType: OrderTabType, owner: ViewModelStoreOwner): OrderSelectorActivity.ViewTouchEventDispatcher? =
        creators[tabType]?.create(owner)
}
