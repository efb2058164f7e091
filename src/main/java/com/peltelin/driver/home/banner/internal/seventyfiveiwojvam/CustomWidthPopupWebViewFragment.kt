/*
 * Shows a popup web view whose container spans the screen width minus a margin, with a height
 * taken from the item's aspect ratio. newInstance packs the banner item, the URL and two web view
 * flags into the arguments. After the parent builds the view, onViewCreated resizes the close
 * button, hides the placeholder and then sizes the web container.
 */
package com.peltelin.driver.home.banner.internal.seventyfiveiwojvam

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.foundation.tools.DisplayUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 调整关闭按钮
        val layoutParams = LinearLayout.LayoutParams(
            DisplayUtils.dimenToPx(R.dimen._36_dp),
            DisplayUtils.dimenToPx(R.dimen._36_dp)
        )
        // These new params replace whatever the layout gave the close button, so only these two
        // dimensions and this top margin apply.
        layoutParams.setMargins(0, DisplayUtils.dimenToPx(R.dimen._5_dp), 0, 0)
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).layoutParams = layoutParams

        // 隐藏占位文本
        val placeHolderView = requireView().findViewById<View>(R.id.view_placeholder)
        placeHolderView.visibility = View.GONE

        // 调整宽高比
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels - DisplayUtils.dimenToPx(R.dimen._10_dp)
        val containerView = requireView().findViewById<FrameLayout>(R.id.web_container)
        containerView.layoutParams.width = screenWidth
        // Height is width times aspectRatio() and is truncated toward zero, e.g. a width of 1070
        // px with a ratio of 1.5 gives 1605 px.
        containerView.layoutParams.height = (screenWidth * getData().aspectRatio()).toInt()
        containerView.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val args = Bundle().apply {
                putSerializable(KEY_DATA, data)
                putBoolean("webview_has_title_bar", false)
                putBoolean("webview_has_go_back", false)
                putString("webview_url", data.url)
            }

            return CustomWidthPopupWebViewFragment().apply { arguments = args }
        }
    }
}
