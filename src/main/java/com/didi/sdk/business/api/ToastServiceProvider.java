package com.didi.sdk.business.api;

/**
 * Short messages shown to the driver.
 */
public interface ToastServiceProvider {
    static ToastServiceProvider getInstance() {
        return ToastService.getInstance();
    }

    void show(String text);

    void showToast(String text);
}
