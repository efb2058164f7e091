/*
 * Singleton holding shared activity checks.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

/** Small checks shared by the business modules. */
public final class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public boolean isActivityAlive(Activity activity) {
        // Only an activity that exists, is not finishing and is not destroyed passes.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
