package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

object ViewUtils {
    /** The colour [color] names, or [default] when it names none. */
    @JvmStatic
    fun parseColor(color: String?, default: Int): Int =
        if (color.isNullOrEmpty()) default else runCatching { Color.parseColor(color) }.getOrDefault(default)

    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun dpToPxInt(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()

    /** Fills [drawable] with the gradient of [colors] (one colour gives a solid fill) and corner radii in px. */
    @JvmStatic
    fun setGradient(
        drawable: GradientDrawable, colors: List<String>, orientation: GradientDrawable.Orientation,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ): Drawable {
        val parsed = colors.map { parseColor(it, Color.TRANSPARENT) }
        drawable.orientation = orientation
        if (parsed.size == 1) drawable.setColor(parsed[0]) else drawable.colors = parsed.toIntArray()
        drawable.cornerRadii = floatArrayOf(
            topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        )
        return drawable
    }
}
