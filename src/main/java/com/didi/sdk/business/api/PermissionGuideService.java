package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.didi.sdk.foundation.permission.R;

/**
 * Tells the user how to turn a setting on by hand, when the app cannot open its settings page.
 */
public final class PermissionGuideService {
    private static final PermissionGuideService INSTANCE = new PermissionGuideService();

    public static PermissionGuideService getInstance() {
        return INSTANCE;
    }

    public void showGuide(Activity activity, String name) {
        new AlertDialog.Builder(activity)
                .setTitle(name)
                .setMessage(activity.getString(R.string.permission_guide_content, name))
                .setPositiveButton(R.string.permission_guide_ok, null)
                .show();
    }
}
