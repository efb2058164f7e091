/*
 * Manages one login loading dialog at a time through static state: show replaces any dialog
 * already open, dismiss closes it, and a switch can turn showing off.
 */
package com.didi.unifylogin.helper;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The login loading dialog; counts how often it was shown in this process.
 */
@SuppressWarnings("deprecation")
public final class LoadingDialogUtils {
    private static ProgressDialog dialog;
    private static int showCount;
    private static boolean enabled = true;

    private LoadingDialogUtils() {
    }

    public static void show(Context context, String message) {
        // Dismisses first, so at most one dialog stays open, even when showing is disabled.
        dismiss();
        if (!enabled) {
            return;
        }
        // Counts only dialogs actually shown, not calls made while disabled.
        showCount++;
        dialog = ProgressDialog.show(context, null, message);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static int getShowCount() {
        return showCount;
    }
}
