/*
 * Holds the Application and a most-recent-last list of weak references to activities, fed by a
 * lifecycle tracker. Creation and resume move an activity to the end, and destruction removes it.
 * getCurrentActivity reads the last live entry, and getContext falls back to the Application.
 * Every method that touches the list is synchronized on this singleton.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The Application and the activities alive in it, tracked through the lifecycle callbacks
 * DriverApplication registers (see {@link #getActivityTracker()}).
 */
public final class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();

    private Application app;
    /**
     * Weak references let an activity be collected even if its destroy callback was never seen;
     * cleared entries are skipped and pruned.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks tracker = new SimpleActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            remove(activity);
        }
    };

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        app = application;
        // A repeat init starts the activity list over.
        activities.clear();
    }

    public Application.ActivityLifecycleCallbacks getActivityTracker() {
        return tracker;
    }

    public Application getApp() {
        return app;
    }

    public Context getAppContext() {
        return app;
    }

    /** The current activity, or the Application when no activity is alive. */
    public Context getContext() {
        Activity activity = getCurrentActivity();
        // Null before init when no activity is alive.
        return activity != null ? activity : app;
    }

    /** The activity most recently created or resumed that is not yet destroyed. */
    public synchronized Activity getCurrentActivity() {
        // Example: A created, B created, A resumed gives [B, A] and returns A; after A is
        // destroyed the list is [B] and B is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    private synchronized void moveToTop(Activity activity) {
        // Removing first keeps each activity in the list at most once.
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    private synchronized void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // Also drops entries whose activity was already collected.
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }
}
