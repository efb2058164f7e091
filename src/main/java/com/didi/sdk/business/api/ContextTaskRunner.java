/*
 * Defers a task until the given activity's lifecycle reaches RESUMED, using a one-shot lifecycle
 * observer.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Runs a task for an activity once it is resumed (at once when it is); a destroyed activity drops it.
 */
public final class ContextTaskRunner {
    private static final ContextTaskRunner INSTANCE = new ContextTaskRunner();

    public static ContextTaskRunner getInstance() {
        return INSTANCE;
    }

    public void execute(FragmentActivity activity, Runnable task) {
        Lifecycle lifecycle = activity.getLifecycle();
        // Already resumed: the task runs at once, on the caller's thread.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            task.run();
        } else if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            // The observer removes itself on the first ON_RESUME or ON_DESTROY, so the task runs
            // at most once and nothing stays registered. An activity already destroyed gets no
            // observer at all.
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        if (event == Lifecycle.Event.ON_RESUME) {
                            task.run();
                        }
                    }
                }
            });
        }
    }
}
