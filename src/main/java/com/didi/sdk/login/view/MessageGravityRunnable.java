/*
 * Aligns the dialog's message left when it wraps onto several lines, and centres it horizontally
 * otherwise.
 */
package com.didi.sdk.login.view;

import android.view.Gravity;

class MessageGravityRunnable implements Runnable {
    final CommonDialog dialog;

    MessageGravityRunnable(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // getLineCount is 0 until the TextView has a layout, so running too early leaves the text
        // centred.
        if (dialog.messageView.getLineCount() > 1) {
            dialog.messageView.setGravity(Gravity.LEFT);
        } else {
            dialog.messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }
}
