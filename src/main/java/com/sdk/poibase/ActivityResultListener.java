/*
 * Declares one callback that takes a request code, a result code and an activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Activity activity);
}
