/*
 * Supplies the order tabs for the entry page: getTabs builds a new one-element list holding
 * HH_SELECTOR.
 */
package com.didi.sdk.business.orderselector

import com.didi.sdk.business.orderselector.constants.OrderTabType

/**
 * 配置单入口处有哪几个页签，可选值{@link OrderTabType}
 */
class FlavorConfig {

    companion object {
        /*
         * 当前版本仅有一个Tab
         */
        fun getTabs(): List<OrderTabType> = listOf(OrderTabType.HH_SELECTOR)
    }

}
