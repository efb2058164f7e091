/*
 * Maps every order tab type to one shared creator, so each create call builds a new
 * InstantOrderWrapperFragment.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

/**
 * 创建OrderWrapper的Fragment的工厂类
 */
class OrderSelectorFragmentFactory {
    interface Creator {
        fun create(): Fragment
    }

    /**
     * Built lazily on first use; associateWith covers all enum values, so a lookup never misses.
     */
    private val factories by lazy {
        val creator = object : Creator {
            override fun create(): InstantOrderWrapperFragment = InstantOrderWrapperFragment()
        }
        OrderTabType.values().associateWith { creator }
    }

    fun create(tabType: OrderTabType): InstantOrderWrapperFragment? {
        return factories[tabType]?.create()
    }
}
