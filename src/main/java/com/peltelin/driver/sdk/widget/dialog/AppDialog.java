/*
 * Wraps an AlertDialog whose positive and negative buttons use the go_open and not_open strings.
 * The click handlers read the callback when a button is clicked, so setCallback may come after
 * construction, as long as it comes before a click. With no callback set, a click only closes the
 * dialog.
 */
package com.peltelin.driver.sdk.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.didi.sdk.foundation.permission.R;

/**
 * A message with "go open" and "not open" buttons, told to a {@link DialogCallback}.
 */
public class AppDialog {
    private final AlertDialog dialog;
    /**
     * Not final; it is read by the button lambdas at click time, and null makes the clicks do
     * nothing more.
     */
    private DialogCallback callback;

    public AppDialog(Activity activity, String message) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.go_open, (d, w) -> {
                    if (callback != null) {
                        callback.onPositiveClick();
                    }
                })
                .setNegativeButton(R.string.not_open, (d, w) -> {
                    if (callback != null) {
                        callback.onNegativeClick();
                    }
                })
                .create();
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
