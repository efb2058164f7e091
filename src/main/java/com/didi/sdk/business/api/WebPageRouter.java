/*
 * Starts WebActivity with the url as an extra; a null context or an empty url does nothing.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.sdk.foundation.hybrid.WebActivity;

/** Opens a url in the app's web page screen. */
public final class WebPageRouter {
    private static final WebPageRouter INSTANCE = new WebPageRouter();

    private WebPageRouter() {
    }

    public static WebPageRouter getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class).putExtra(WebActivity.EXTRA_URL, url);
        // A non-Activity context, such as the application context, has no task to start into, so
        // without FLAG_ACTIVITY_NEW_TASK Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
