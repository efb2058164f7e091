/*
 * Feeds a fixed list of sort types to a picker, always returning the constructor's list and
 * ignoring the data passed to getData.
 */
package com.didi.sdk.business.orderselector.view.widgets.seventyfiveiwojvam

import com.didi.sdk.business.orderselector.model.OrderSelectorSortType
import com.didi.sdk.view.picker.IPickerDataInject

class SortTypeListInjector(private val list: List<OrderSelectorSortType>) : IPickerDataInject<OrderSelectorSortType> {
    override fun getData(data: List<OrderSelectorSortType>?): List<OrderSelectorSortType> {
        return list
    }
}
