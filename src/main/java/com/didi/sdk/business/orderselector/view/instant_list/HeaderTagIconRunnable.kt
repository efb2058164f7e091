/*
 * Deferred task that loads the mark's image URL into the view holder's tag icon.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.broadorder.model.BroadOrderMarkInfo

internal class HeaderTagIconRunnable(private val info: BroadOrderMarkInfo, private val holder: OrderChooserViewHolder) : Runnable {

    override fun run() {
        holder.tagIcon.loadImage(info.markImageUrl)
    }
}
