package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.business.orderselector.model.OrderSelectorBanner

/** The banners above the order list, one line each. */
class OrderSelectorBannerView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    fun setData(items: MutableList<Any>) {
        removeAllViews()
        items.filterIsInstance<OrderSelectorBanner>().forEach { banner ->
            addView(TextView(context).apply { text = banner.text; setPadding(24, 12, 24, 12) })
        }
    }
}

/** A card's grab button; a new list clears any grab in progress on the old cards. */
class OrderSelectorGrabButton(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    override fun performClick(): Boolean {
        if (pressedButton != null) return false
        pressedButton = this
        return super.performClick()
    }

    companion object {
        private var pressedButton: OrderSelectorGrabButton? = null

        @JvmStatic
        fun clearState() {
            pressedButton = null
        }
    }
}
