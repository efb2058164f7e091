/*
 * Rounds a measured text view's gradient background into a pill shape.
 */
package com.didi.sdk.business.orderselector.view.widgets.seventyfiveiwojvam

import android.graphics.drawable.GradientDrawable
import com.didi.sdk.tools.widgets.KfTextView

internal class CornerRadiusRunnable(private val view: KfTextView) : Runnable {
    override fun run() {
        val background = view.background
        if (background is GradientDrawable) {
            // The radius is half the height, so a 60 px view gets a radius of 30 and both ends
            // become semicircles.
            background.cornerRadius = (view.measuredHeight shr 1).toFloat()
            view.background = background
        }
    }
}
