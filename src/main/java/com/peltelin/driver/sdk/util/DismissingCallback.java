/*
 * Dialog callback that forwards each button click to a permission callback and then dismisses the
 * dialog. The finally block closes the dialog even when the forwarded call throws.
 */
package com.peltelin.driver.sdk.util;

import com.peltelin.driver.sdk.widget.dialog.AppDialog;
import com.peltelin.driver.sdk.widget.dialog.DialogCallback;

final class DismissingCallback implements DialogCallback {

    final Permission.PermissionCallback permissionCallback;
    final AppDialog dialog;

    DismissingCallback(Permission.PermissionCallback permissionCallback,
                       AppDialog dialog) {
        this.permissionCallback = permissionCallback;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        // An exception from the callback still propagates after the dismissal.
        try {
            permissionCallback.onPositiveClick();
        } finally {
            dialog.dismiss();
        }
    }

    @Override
    public void onNegativeClick() {
        try {
            permissionCallback.onNegativeClick();
        } finally {
            dialog.dismiss();
        }
    }
}
