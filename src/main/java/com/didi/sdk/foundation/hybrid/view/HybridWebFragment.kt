/*
 * Runs a page in the layout's HybridWebView. onViewCreated wires the WebView's clients to this
 * fragment's hooks and sets the title bar and back button from the arguments. It then loads the
 * url. Subclasses take part through autoLoadUrl, onPageFinished and onReceiveError, and callers
 * use onShow when the page comes back into view.
 */
package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.foundation.hybrid.utils.WebViewUtils
import com.peltelin.driver.R
import com.peltelin.driver.privacy.PrivacyProtocolManager

/**
 * A web page: loads `webview_url`, shows a title bar when `webview_has_title_bar`, hands
 * `openbrowse://` links to the system browser and tears its WebView down with its view.
 */
open class HybridWebFragment : Fragment() {

    /** Whether the page loads its url itself once its view exists. */
    protected open fun autoLoadUrl() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_hybrid_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a hybrid_web_view in the layout, nothing is wired or loaded.
        val container = getWebView() ?: return
        val webView = container.getWebView()
        webView.webViewClient = object : WebViewClient() {
            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?) =
                PrivacyProtocolManager.webHandler.handleUrlLoading(view.context, url)

            override fun onPageFinished(view: WebView?, url: String?) = this@HybridWebFragment.onPageFinished(url)

            @Suppress("OVERRIDE_DEPRECATION")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) =
                onReceiveError(failingUrl, errorCode, description)
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) = container.setProgress(newProgress)

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The title view is looked up on each callback, and the update is skipped once the
                // fragment's view is gone.
                this@HybridWebFragment.view?.findViewById<TextView>(R.id.hybrid_title)?.text = title
            }
        }
        val args = arguments
        // Missing arguments or a missing key count as true, so the bar shows unless the flag is
        // explicitly false.
        view.findViewById<View>(R.id.hybrid_title_bar)?.visibility =
            if (args?.getBoolean(KEY_HAS_TITLE_BAR, true) != false) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.hybrid_back)?.setOnClickListener {
            // Back goes through page history when allowed and there is history; otherwise it
            // finishes the activity. With go-back false, or on the first page, a tap closes the
            // screen.
            if (args?.getBoolean(KEY_HAS_GO_BACK, true) != false && webView.canGoBack()) webView.goBack() else activity?.finish()
        }
        val url = args?.getString(KEY_URL)
        // An empty or missing url loads nothing; a subclass returning false from autoLoadUrl has
        // to load the page itself.
        if (autoLoadUrl() && !url.isNullOrEmpty()) webView.loadUrl(url)
    }

    fun getWebView(): HybridWebView? = view?.findViewById(R.id.hybrid_web_view)

    /** The page became the visible one again: show its current state. */
    open fun onShow() {
        // Reloads only once a page has been loaded, so a WebView with no url stays blank.
        getWebView()?.getWebView()?.takeIf { it.url != null }?.reload()
    }

    open fun onPageFinished(url: String?) {}

    open fun onReceiveError(url: String?, errorCode: Int, description: String?) {}

    override fun onDestroyView() {
        WebViewUtils.destroyFusionWebView(getWebView()?.getWebView())
        super.onDestroyView()
    }

    companion object {
        const val KEY_URL = "webview_url"
        const val KEY_HAS_TITLE_BAR = "webview_has_title_bar"
        const val KEY_HAS_GO_BACK = "webview_has_go_back"
    }
}
