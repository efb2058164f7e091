/*
 * Measures every child against the full width, then runs the same flow pass twice: in onMeasure to
 * add up line heights, and in onLayout to place each child. setTags rebuilds all children through
 * the adapter, so the adapter must be set first. Children must carry MarginLayoutParams, which the
 * generate and check overrides enforce and flow relies on.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its tags out left to right, wrapping to a new line when one is full. */
open class TagFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface ITagFlowAdapter {
        fun onCreateView(parent: ViewGroup): View
        fun onBind(itemView: View, tag: ITag)
    }

    var adapter: ITagFlowAdapter? = null

    fun setTags(tags: List<ITag>?) {
        removeAllViews()
        // With no adapter, the old tags are still removed and nothing is added.
        val a = adapter ?: return
        tags?.forEach { tag -> addView(a.onCreateView(this).also { a.onBind(it, tag) }) }
    }

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

    /** Places the children for [width]; gives the height used, and lays them out when [place]. */
    private fun flow(width: Int, place: Boolean): Int {
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A child never wraps while it is first on a line, so a child wider than the space
            // sits alone on its line. With width 300, padding 10 and children 120 wide, x goes 10,
            // 130, 250, and the third child wraps because 370 exceeds 290.
            if (x > paddingLeft && x + w > width - paddingRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            if (place) {
                val l = x + lp.leftMargin
                val t = y + lp.topMargin
                child.layout(l, t, l + child.measuredWidth, t + child.measuredHeight)
            }
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
        return y + lineHeight + paddingBottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildrenWithMargins(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(flow(width, false), heightMeasureSpec))
    }

    private fun measureChildrenWithMargins(widthSpec: Int, heightSpec: Int) {
        for (i in 0 until childCount) measureChildWithMargins(getChildAt(i), widthSpec, 0, heightSpec, 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l, true)
    }
}
