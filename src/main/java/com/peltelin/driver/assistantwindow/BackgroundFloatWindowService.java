/*
 * Exposes the floating-window logic through BackgroundFloatWindowServiceProvider, registered as
 * its implementation through the ServiceProvider annotation. Each method forwards directly to the
 * shared helper singleton, so every instance of this class sees the same state.
 */
package com.peltelin.driver.assistantwindow;

import com.didi.sdk.business.api.BackgroundFloatWindowServiceProvider;

@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = BackgroundFloatWindowServiceProvider.class)
public class BackgroundFloatWindowService implements BackgroundFloatWindowServiceProvider {

    /**
     * The first instance triggers construction of the helper, together with its preference read
     * and listener registrations.
     */
    private BackgroundFloatWindowHelper helper = BackgroundFloatWindowHelper.getInstance();

    @Override
    public boolean hasAdapter() {
        return helper.hasAdapter();
    }

    @Override
    public boolean shouldShowFloat() {
        return helper.shouldShowFloat();
    }

    @Override
    public void showFloatWindow(BackgroundFloatWindowServiceProvider.StateCallback callback) {
        helper.showFloatWindow(callback);
    }

    @Override
    public void disable() {
        helper.disable();
    }

    @Override
    public boolean hasPermission() {
        return helper.hasPermission();
    }

    @Override
    public void applyPendingShow() {
        helper.applyPendingShow();
    }

    @Override
    public void setStateCallback(BackgroundFloatWindowServiceProvider.StateCallback stateCallback) {
        helper.setStateCallback(stateCallback);
    }

    @Override
    public boolean isShowing() {
        return helper.isShowing();
    }

    @Override
    public void registerForegroundListener() {
        helper.registerForegroundListener();
    }

    @Override
    public void tryShowFloatWindow() {
        helper.tryShowFloatWindow();
    }

}
