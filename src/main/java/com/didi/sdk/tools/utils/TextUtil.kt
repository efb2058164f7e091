package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

object TextUtil {
    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    /** Makes the first [part] of [text] bold. */
    @JvmStatic
    fun highlight(text: Spannable, part: String?) =
        span(text, part, StyleSpan(Typeface.BOLD))

    /** Gives the first [part] of [text] the size [px] in pixels. */
    @JvmStatic
    fun setTextSize(text: Spannable, part: String?, px: Int) =
        span(text, part, AbsoluteSizeSpan(px))

    /** Puts the values of [config] in place of their "{key}" marks in [text]. */
    @JvmStatic
    fun formatText(text: String, config: Map<String, String>?): CharSequence =
        config?.entries?.fold(text) { acc, e -> acc.replace("{${e.key}}", e.value) } ?: text

    private fun span(text: Spannable, part: String?, what: Any) {
        if (part.isNullOrEmpty()) return
        val start = text.toString().indexOf(part)
        if (start >= 0) text.setSpan(what, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
