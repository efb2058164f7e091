package com.peltelin.driver.sdk.widget.dialog;

/**
 * The buttons of an {@link AppDialog}.
 */
public interface DialogCallback {
    void onPositiveClick();

    void onNegativeClick();
}
