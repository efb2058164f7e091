package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.broadorder.BroadOrderManager;

/**
 * Whether the new-order page is showing, and closing it.
 */
public final class PageService {
    private static final PageService INSTANCE = new PageService();

    public static PageService getInstance() {
        return INSTANCE;
    }

    /** True when the new-order page is open (in the given activity or elsewhere in the app). */
    public boolean isPageShowing(Activity activity) {
        Activity page = BroadOrderManager.getInstance().getShowingPage();
        return page != null && !page.isFinishing();
    }

    /** Closes the new-order page if one is open. */
    public void dismissBroadOrder(Context context) {
        Activity page = BroadOrderManager.getInstance().getShowingPage();
        if (page != null && !page.isFinishing()) {
            page.finish();
        }
    }
}
