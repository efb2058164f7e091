/*
 * Aligns the dialog's title left when it wraps onto several lines, and centres it horizontally
 * otherwise.
 */
package com.didi.sdk.login.view;

import android.view.Gravity;

class TitleGravityRunnable implements Runnable {
    final CommonDialog dialog;

    TitleGravityRunnable(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // getLineCount is 0 until the TextView has a layout, so running too early leaves the title
        // centred.
        if (dialog.titleView.getLineCount() > 1) {
            dialog.titleView.setGravity(Gravity.LEFT);
        } else {
            dialog.titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }
}
