/*
 * Answers foreground queries from AppStateMonitor's count of started activities; listeners added
 * here hear the changes AppStateMonitor dispatches on the first start and the last stop.
 */
package com.didi.sdk.business.api;

/**
 * The app's foreground state; listeners are kept by {@link ForegroundStateService}.
 */
public final class AppStateService implements AppStateServiceProvider {
    private static final AppStateService INSTANCE = new AppStateService();

    private AppStateService() {
    }

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isForeground() {
        // True while at least one activity is started.
        return AppStateMonitor.getInstance().isForeground();
    }

    @Override
    public void addForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        ForegroundStateService.getInstance().addListener(listener);
    }
}
