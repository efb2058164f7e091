package com.peltelin.driver.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.peltelin.driver.sdk.widget.dialog.AppDialog;

/**
 * Dialogs that send the user to the app's settings page to grant a permission.
 */
public final class Permission {
    private Permission() {
    }

    /** The choice in a permission dialog. */
    public interface PermissionCallback {
        void onPositiveClick();

        void onNegativeClick();
    }

    /** Hears that the user went to settings after rejecting a permission. */
    public interface RejectCallback {
        void onRejected();
    }

    public static void openAppSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** Asks to open the settings page; "go open" opens it. */
    public static AppDialog showOpenSettingsDialog(Activity activity, String message) {
        AppDialog dialog = new AppDialog(activity, message);
        dialog.setCallback(new DismissingCallback(new OpenAppSettingsCallback(activity), dialog));
        dialog.show();
        return dialog;
    }

    /**
     * After the user rejected a permission: keeps the flag under {@code rejectKey} (a
     * {@link RejectStore} key) and offers the settings page.
     */
    public static AppDialog showRejectedDialog(Activity activity, String rejectKey, String message, RejectCallback callback) {
        RejectStore.getInstance().putBoolean(rejectKey, true);
        RejectStore.getInstance().setRejected(true);
        AppDialog dialog = new AppDialog(activity, message);
        dialog.setCallback(new OpenSettingsDialogCallback(callback, activity, dialog));
        dialog.show();
        return dialog;
    }
}
