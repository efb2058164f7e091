/*
 * Reports the lifecycle of the order-serving screen to a ServingStateTracker. Creating the screen
 * forces the serving state, destroying it makes the tracker recompute, and all other activities
 * are ignored.
 */
package com.peltelin.driver.assistantwindow;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.SimpleActivityLifecycleCallbacks;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;

/**
 * 只看 OrderServingActivity
 */
class OrderServingLifecycleCallbacks extends SimpleActivityLifecycleCallbacks {

    final ServingStateTracker owner;

    OrderServingLifecycleCallbacks(ServingStateTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        if (activity instanceof OrderServingActivity) {
            owner.setState(ServingStateTracker.Listener.State.STATE_SERVING);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof OrderServingActivity) {
            // The state is recomputed rather than set directly, because an order may still be
            // current after the screen closes.
            owner.refreshState();
        }
    }
}
