/*
 * Popup banner page that shows a web page from the banner data inside a container sized to 80% of
 * the screen width. newInstance writes the data into the arguments, and onCreate reads it back.
 * onViewCreated sizes the container and schedules the URL load. The base class's page callbacks
 * then either swap the loading image for the web layout or close the popup on a load error. Each
 * resume marks the banner as shown.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashApi

open class PopupWebViewFragment : PopupBannerItemFragment() {

    private lateinit var mData: PopupBannerItem.Data
    private lateinit var layoutWebView: FrameLayout
    private lateinit var ivLoading: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("key_data") as? PopupBannerItem.Data?)?.let {
            mData = it
        } ?: return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_popup_h5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)

        // 设置宽高
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels
        // Uses the whole physical display width rather than the parent size; a 1080px display
        // gives an 864px container.
        val width = (displayWidth * 0.8f).toInt()

        view.findViewById<FrameLayout>(R.id.web_container).apply {
            layoutParams.width = width
            // Height is the width times the data's aspect ratio, so a ratio of 1.25 on 864px gives
            // 1080px.
            layoutParams.height = (width * mData.getAspectRatio()).toInt()
            requestLayout()
        }

        // webview初始化配置
        getWebView()?.let {
            it.setNeedShowProgressBar(false)
            it.setBackgroundColor(Color.TRANSPARENT)
            it.background?.alpha = 0
            // The URL load waits 500 ms after setup and goes through the inner web view the
            // wrapper returns.
            it.postDelayed({ it.getWebView().loadUrl(mData.getUrl()) }, 500)
        }

        requireView().findViewById<View>(R.id.view_placeholder).setOnClickListener(PlaceholderClickListener(this));

        // 关闭按钮
        requireView().findViewById<AppCompatImageView>(R.id.iv_close)
            .setOnClickListener(CloseClickListener(this))
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)
        // 页面加载出错需要自动关闭
        close()
    }

    override fun getData(): PopupBannerItem.Data = mData

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the show id is marked again each time the fragment returns to
        // the foreground.
        SplashApi.markShown(mData.getShowId())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Puts the data under key_data for onCreate, along with web view flags and the URL under
         * webview_url.
         */
        fun newInstance(data: PopupBannerItem.Data) = PopupWebViewFragment().apply {
            val bundle = Bundle().apply {
                putSerializable("key_data", data)
                // 不显示标题栏
                putBoolean("webview_has_title_bar", false)
                // 不显示返回按钮
                putBoolean("webview_has_go_back", false)
                putString("webview_url", data.getUrl())
            }
            arguments = bundle
        }
    }
}
