package com.didi.sdk.foundation.hybrid

import android.webkit.WebView

/** The settings every hybrid page's WebView gets. */
class WebUtils {
    fun initSettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}
