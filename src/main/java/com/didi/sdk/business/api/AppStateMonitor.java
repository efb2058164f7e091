package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity lifecycle callbacks (registered by DriverApplication) that follow the app's state:
 * foreground while one of its activities is started, active while one of them is alive.
 * Foreground changes go to {@link ForegroundStateService}, active changes to the
 * {@link Observer}'s callbacks.
 */
public final class AppStateMonitor extends SimpleActivityLifecycleCallbacks {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    private final Observer observer = new Observer();
    private int started;
    private int alive;

    private AppStateMonitor() {
    }

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    /** Starts following the activities of {@code app}, from none. */
    public void attach(Application app) {
        started = 0;
        alive = 0;
        observer.active = false;
        app.registerActivityLifecycleCallbacks(this);
    }

    public Observer getObserver() {
        return observer;
    }

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (alive++ == 0) {
            observer.dispatch(true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            ForegroundStateService.getInstance().dispatch(ForegroundStateServiceProvider.STATE_FOREGROUND);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            ForegroundStateService.getInstance().dispatch(ForegroundStateServiceProvider.STATE_BACKGROUND);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (alive > 0 && --alive == 0) {
            observer.dispatch(false);
        }
    }

    /** Whether the app is active (one of its activities alive), and who hears its changes. */
    public static final class Observer {
        private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
        private volatile boolean active;

        public interface Callback {
            void onAppStateChanged(boolean active);
        }

        public boolean isActive() {
            return active;
        }

        public void register(Callback callback) {
            callbacks.addIfAbsent(callback);
        }

        void dispatch(boolean nowActive) {
            active = nowActive;
            for (Callback c : callbacks) {
                c.onAppStateChanged(nowActive);
            }
        }
    }
}
