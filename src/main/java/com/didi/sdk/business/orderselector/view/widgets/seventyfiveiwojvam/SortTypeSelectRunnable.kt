/*
 * When run, selects the given position in the sort-type dialog and then clears that dialog's
 * pending position.
 */
package com.didi.sdk.business.orderselector.view.widgets.seventyfiveiwojvam

import android.view.View

internal class SortTypeSelectRunnable (private val position: Int, private val dialog: OrderSortTypeDialog, private val view: View) : Runnable {
    override fun run() {
        dialog.selectItem(position)
        dialog.pendingPosition = null
    }
}
