// Stand-in for the hybrid container library's web view (OneHybrid FusionWebView): a plain WebView
// whose release() drops the JS bridge it would have installed.
package com.didi.onehybrid.container;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FusionWebView extends WebView {
    public FusionWebView(Context context) {
        super(context);
    }

    public FusionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        removeJavascriptInterface("Fusion");
    }
}
