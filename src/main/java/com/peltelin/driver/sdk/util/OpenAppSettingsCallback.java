/*
 * Permission callback whose positive click opens the app settings screen for the stored activity;
 * a negative click does nothing.
 */
package com.peltelin.driver.sdk.util;

import android.app.Activity;

final class OpenAppSettingsCallback implements Permission.PermissionCallback {

    final Activity activity;

    OpenAppSettingsCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        Permission.openAppSettings(activity);
    }

    @Override
    public void onNegativeClick() {
    }
}
