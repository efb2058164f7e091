/*
 * Hands the view model factory an InstantOrderListViewModel scoped to the given owner.
 */
package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel

/**
 * 创建ViewModel实例的工厂类的实现
 */
class OrderSelectorViewModelCreator internal constructor() : OrderSelectorViewModelFactory.Creator {
    override fun create(owner: ViewModelStoreOwner): InstantOrderListViewModel {
        // ViewModelProvider reuses the instance already stored for this owner, so repeated calls
        // share one view model.
        return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
    }
}
