/*
 * Shows a message card's body either as one text view or, when a sub text is given, as a text row
 * plus a sub text row inside a container. refresh caches the last pair and picks one of two
 * private renderers, and each renderer hides the other layout's views before showing its own.
 * textLineAutoAdjust is read only while rendering a single text, so set it before the refresh that
 * should use it.
 */
package com.peltelin.driver.home.component.mainview.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

class MsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_TWO_LINE = 0
        const val MAX_NO_LIMIT = 1
        private const val HIGH_LIGHT_TEXT_COLOR = "#46648C"
    }

    /**
     * This is the last pair given to refresh, and a call with an equal pair returns early without
     * touching the views.
     */
    private var _text: String? = null
    private var _subText: String? = null

    var textLineAutoAdjust = MAX_TWO_LINE

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_msg_card_content, this, true)
    }

    /**
     * Example: calling refresh("a", null) twice only renders once, while a later refresh("a", "b")
     * switches to the two-row layout.
     */
    fun refresh(text: String?, subText: String?) {
        if (TextUtils.equals(_text, text) && TextUtils.equals(_subText, subText)) {
            return
        }
        this._text = text
        this._subText = subText
        // A sub text switches to the two-row layout
        if (StringUtil.isEmpty(subText)) {
            refreshByText(text)
        } else {
            // Not null here, because this branch runs only when StringUtil.isEmpty reports that
            // subText is not empty.
            refreshByMultiText(text, subText!!)
        }
    }

    private fun refreshByText(text: String?) {
        multiTextContainer.visibility = View.GONE
        multiLineTextView.apply {
            // Any value but MAX_NO_LIMIT leaves the line limit from the layout
            // untouched.
            if (textLineAutoAdjust == MAX_NO_LIMIT) {
                // Lift the line limit of the single text view
                findViewById<KfTextView>(R.id.multiLineTextView).maxLines = Int.MAX_VALUE
            }
            if (!StringUtil.isEmpty(text)) {
                // Body text is passed through StringUtil.highlight with the highlight color, while
                // the sub text in the two-row layout is set as is.
                this.text = StringUtil.highlight(text ?: "", HIGH_LIGHT_TEXT_COLOR)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun refreshByMultiText(text: String?, subText: String) {
        multiLineTextView.visibility = View.GONE
        textView.apply {
            if (!StringUtil.isEmpty(text)) {
                this.text = StringUtil.highlight(text ?: "", HIGH_LIGHT_TEXT_COLOR)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        subTextView.apply {
            if (!StringUtil.isEmpty(subText)) {
                visibility = View.VISIBLE
                this.text = subText
            } else {
                visibility = View.GONE
            }
        }
        multiTextContainer.visibility = View.VISIBLE
    }
}
