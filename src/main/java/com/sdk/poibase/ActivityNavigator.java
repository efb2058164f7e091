/*
 * Declares one callback that takes a broadcast key, an activity and a request code.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityNavigator {
    void navigate(String broadcastKey, Activity activity, int requestCode);
}
