/*
 * Null-tolerant string checks, plus a highlighter that turns brace markers into coloured spans in
 * a SpannableStringBuilder.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object StringUtil {
    @JvmStatic
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()

    /** Whether [source] contains [target]. */
    @JvmStatic
    fun contains(source: String?, target: String?): Boolean =
        source != null && target != null && source.contains(target)

    /** Shows the parts of [text] put in braces, like "{3} orders", in [color]; the braces are dropped. */
    @JvmStatic
    fun highlight(text: String, color: String): CharSequence {
        val out = SpannableStringBuilder()
        // An unparseable colour falls back to black instead of throwing.
        val c = runCatching { Color.parseColor(color) }.getOrDefault(Color.BLACK)
        var i = 0
        while (i < text.length) {
            val open = text.indexOf('{', i)
            val close = if (open < 0) -1 else text.indexOf('}', open + 1)
            // When no complete brace pair remains, the rest is copied as is, so "a{b" stays "a{b".
            if (close < 0) {
                out.append(text, i, text.length)
                break
            }
            out.append(text, i, open)
            val start = out.length
            // For "a{3}b", open is 1 and close is 3. "a" is appended, "3" is coloured from
            // position 1 to 2, and the loop resumes at 4 to copy "b".
            out.append(text, open + 1, close)
            out.setSpan(ForegroundColorSpan(c), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            i = close + 1
        }
        return out
    }
}
