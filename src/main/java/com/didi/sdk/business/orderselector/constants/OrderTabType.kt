/*
 * Lists the selector's tabs, each tied to a string resource for its title.
 */
package com.didi.sdk.business.orderselector.constants

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.foundation.tools.ResourceUtils

/** The order selector's tabs. */
enum class OrderTabType(private val titleRes: Int) {
    HH_SELECTOR(R.string.order_selector_tab_instant);

    /**
     * Resolved on each read rather than stored.
     */
    val title: String get() = ResourceUtils.getString(titleRes)
}
