package com.didi.sdk.tools.utils.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Styles a view: [setCornerRadius] rounds its corners to the given radius in pixels. */
class ViewStyler(private val view: View) {
    fun setCornerRadius(radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) =
                outline.setRoundRect(0, 0, v.width, v.height, radius)
        }
        view.clipToOutline = true
    }
}
