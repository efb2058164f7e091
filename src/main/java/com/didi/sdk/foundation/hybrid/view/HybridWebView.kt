/*
 * Stacks a FusionWebView that fills the frame with a full-width horizontal ProgressBar drawn over
 * its top edge. The web view is passed to WebUtilsInstanceLambda's initSettings before it is
 * added.
 */
package com.didi.sdk.foundation.hybrid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.foundation.hybrid.WebUtilsInstanceLambda

/** A hybrid page's web view with its loading bar. */
class HybridWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val webView = FusionWebView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        WebUtilsInstanceLambda().initSettings(webView)
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getWebView(): FusionWebView = webView

    fun setNeedShowProgressBar(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
        // Reaching 100 hides the bar, and later progress values do not show it again; only
        // setNeedShowProgressBar(true) does.
        if (progress >= 100) progressBar.visibility = View.GONE
    }
}
