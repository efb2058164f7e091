/*
 * Dialog callback whose positive click notifies an optional reject callback, opens app settings
 * and dismisses the dialog. A negative click only dismisses the dialog.
 */
package com.peltelin.driver.sdk.util;

import android.app.Activity;

import com.peltelin.driver.sdk.widget.dialog.AppDialog;
import com.peltelin.driver.sdk.widget.dialog.DialogCallback;

final class OpenSettingsDialogCallback implements DialogCallback {

    final Permission.RejectCallback rejectCallback;
    final Activity activity;
    final AppDialog dialog;

    OpenSettingsDialogCallback(Permission.RejectCallback rejectCallback, Activity activity, AppDialog dialog) {
        this.rejectCallback = rejectCallback;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        // Null is allowed and is skipped. This call sits outside the try, so the dismissing
        // finally covers only the settings call.
        if (rejectCallback != null) {
            rejectCallback.onRejected();
        }
        try {
            Permission.openAppSettings(activity);
        } finally {
            dialog.dismiss();
        }
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
    }
}
