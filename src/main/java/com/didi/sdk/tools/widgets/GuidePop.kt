package com.didi.sdk.tools.widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow

/** A guide tip popup with a line of text; show it with showAsDropDown, close it with dismiss. */
open class GuidePop(context: Context, text: CharSequence) : PopupWindow(
    KfTextView(context).apply { this.text = text },
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    init {
        isOutsideTouchable = true
    }
}
