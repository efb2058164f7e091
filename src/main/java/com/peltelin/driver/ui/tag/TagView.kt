/*
 * Shows one tag as a rounded pill with its text, an optional network icon and a left-to-right
 * gradient background. The layout is inflated once at construction and its child views are cached.
 * Because update sets text, color, padding, icon visibility and background every time, one view
 * can be bound again to another tag without keeping values from the last one.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.foundation.tools.ViewUtils
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.ITag
import com.peltelin.driver.R

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var llContainer: LinearLayout
    private lateinit var ivIcon: NetImageView
    private lateinit var tvTip: KfTextView

    init {
        // This must run before update, since the lateinit views are assigned only here.
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_main_module_tag_info_view, this)
        llContainer = view.findViewById(R.id.ll_container)
        // The icon id comes from the com.sdk.address R class, not this module's R.
        ivIcon = view.findViewById(com.sdk.address.R.id.iv_icon)
        tvTip = view.findViewById(R.id.tv_tip)
    }

    fun update(tag: ITag) {
        tvTip.text = tag.optText()
        // White is passed to parseColor as the fallback text color.
        tvTip.setTextColor(ViewUtils.parseColor(tag.optTextColor(), context.resources.getColor(R.color.color_white)))
        // With no icon, the text gets an 8 dp left inset. With an icon, the padding is reset to
        // zero so a reused view keeps no old inset.
        if (TextUtil.isEmpty(tag.optIconUrl())) {
            ivIcon.visibility = View.GONE
            tvTip.setPadding(ViewUtils.dpToPxInt(TEXT_LEFT_PADDING), 0, 0, 0)
        } else {
            tvTip.setPadding(0, 0, 0, 0)
            ivIcon.visibility = View.VISIBLE
            ivIcon.loadImage(tag.optIconUrl())
        }

        // Without colors of its own, the tag uses the app's primary color
        val backgroundColors = tag.optBackgroundColors()
            ?: arrayOf(AppInfoService.getInstance().primaryColorStr)

        // The colors run left to right in array order. Each corner radius is 20 dp converted to
        // pixels.
        llContainer.background = ViewUtils.setGradient(
            GradientDrawable(), backgroundColors.toList(),
            GradientDrawable.Orientation.LEFT_RIGHT,
            ViewUtils.dpToPx(DP_RADIUS), ViewUtils.dpToPx(DP_RADIUS),
            ViewUtils.dpToPx(DP_RADIUS), ViewUtils.dpToPx(DP_RADIUS)
        )
    }

    companion object {
        /**
         * Both values are in dp and are converted to pixels where they are used.
         */
        private const val TEXT_LEFT_PADDING = 8f
        private const val DP_RADIUS = 20f
    }
}
