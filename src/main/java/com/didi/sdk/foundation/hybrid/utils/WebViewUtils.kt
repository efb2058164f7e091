/*
 * Tears down web views and returns false only when given null. Teardown pauses page media by
 * script, detaches the view from its parent, clears its children and destroys it; the Fusion
 * variant then also calls release.
 */
package com.didi.sdk.foundation.hybrid.utils

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtils {

    companion object {

        @JvmStatic
        fun destroyWebView(webView: WebView?): Boolean {
            if (null != webView) {
                webView.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
                webView.clearFocus()
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.removeAllViews()
                webView.destroy()
                return true
            }
            return false
        }

        @JvmStatic
        fun destroyFusionWebView(fusionWebView: FusionWebView?): Boolean {
            if (null != fusionWebView) {
                destroyWebView(fusionWebView)
                fusionWebView.release()
                return true
            }
            return false
        }
    }
}
