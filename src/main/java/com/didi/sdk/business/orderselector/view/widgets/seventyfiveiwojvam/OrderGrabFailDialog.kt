/*
 * Shows an order-grab failure dialog built on the shared dialog fragment, replacing its header,
 * icon, text styling and one button. newInstance moves the callbacks from the DialogInfo onto the
 * fragment and passes the info to it through the arguments. initButton keeps a type-2 button and
 * stores its label in the tag. Each dismiss countdown tick then redraws that button as the label
 * above a smaller seconds line, and ticks do nothing if no such button exists.
 */
package com.didi.sdk.business.orderselector.view.widgets.seventyfiveiwojvam

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.view.dialog.normal.KfDialogFragment
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

class OrderGrabFailDialog : KfDialogFragment() {

    /**
     * Set only for a type-2 button and read on each countdown tick.
     */
    private var mCancelBtn: KfTextView? = null

    override fun refreshView(info: DialogInfo) {
        // 使用自己的样式，不需要header
        info.showHeader = 0
        info.titleGravity = Gravity.CENTER_HORIZONTAL
        info.contentGravity = Gravity.CENTER_HORIZONTAL
        // A zero or negative showTime falls back to 6000 ms, so 0 becomes 6000 while 3000 is kept.
        info.showTime = if (info.showTime > 0) info.showTime else 6 * 1000
        super.refreshView(info)
    }

    override fun refreshIcon(iconUrl: String?) {
        if (TextUtil.isEmpty(iconUrl)) {
            mIcon.visibility = View.GONE
        } else {
            mIcon.visibility = View.VISIBLE
            mIcon.loadImage(iconUrl)
        }
    }

    override fun refreshTitleContent(info: DialogInfo) {
        super.refreshTitleContent(info)
        // The dimensions are already resolved to pixels, so COMPLEX_UNIT_PX keeps them from being
        // scaled a second time.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._18_dp).toFloat())
        // Setting a fixed line height needs API 28, so older versions add 3dp of extra spacing
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mTitle.lineHeight = resources.getDimensionPixelSize(R.dimen._25_dp)
        } else {
            mTitle.setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1F)
        }

        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen._14_dp).toFloat())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mContent.lineHeight = resources.getDimensionPixelSize(R.dimen._20_dp)
        } else {
            mContent.setLineSpacing(resources.getDimensionPixelSize(R.dimen._3_dp).toFloat(), 1F)
        }

        // The cast assumes that the content view sits inside a LinearLayout.
        val layoutParams = mContent.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen._8_dp)
        mContent.requestLayout()
    }

    override fun initButton(btn: KfTextView, info: DialogButtonInfo): Boolean {
        val result = super.initButton(btn, info)
        if (info.type == 2) {
            // Keeps the plain label, because each tick replaces the button text with a spannable
            // built from it.
            btn.tag = btn.text
            mCancelBtn = btn
            btn.layoutParams.height = btn.resources.getDimensionPixelSize(R.dimen._60_dp)
            btn.isSingleLine = false
            btn.maxLines = 2
            btn.setTypeface(null, Typeface.NORMAL)
            //圆角
            btn.post(CornerRadiusRunnable(btn))
        }
        return result
    }

    /**
     * Rebuilds the whole two-line text on every tick, highlighting the label and shrinking the
     * countdown line.
     */
    override fun onDismissTimeTick(millisUntilFinished: Long) {
        mCancelBtn?.let {
            it.setLineSpacing(ResourceUtils.getDimensionPixelSize(R.dimen._2_dp).toFloat(), 1F)
            val cancelLabel = it.tag as String
            val autoDismissLabel = it.resources.getString(
                    R.string.auto_dismiss_in_few_seconds, (millisUntilFinished / 1000).toString())
            val spannableString = SpannableString("$cancelLabel\n$autoDismissLabel")
            TextUtil.highlight(
                    spannableString,
                    cancelLabel
            )
            TextUtil.setTextSize(
                    spannableString,
                    autoDismissLabel,
                    ResourceUtils.getDimensionPixelSize(R.dimen._12sp)
            )
            it.text = spannableString
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(info: DialogInfo): KfDialogFragment? {
            val fragment = OrderGrabFailDialog()
            fragment.setCloseClickCallBack(info.closeClickCallBack)
            fragment.setBtnClickCallback(info.btnClickCallback)
            // Cleared after being handed to the fragment, so the info placed in the arguments
            // carries no callbacks.
            info.closeClickCallBack = null
            info.btnClickCallback = null
            val args = Bundle()
            args.putSerializable("intent_intercept_page_info", info)
            fragment.arguments = args
            return fragment
        }
    }

}
