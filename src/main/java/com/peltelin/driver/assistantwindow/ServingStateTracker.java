/*
 * Derives a display state for the floating window from the current order and online status and
 * pushes each result to a listener. With a non-null listener, the constructor computes the state
 * at once, subscribes to online and offline events and registers activity callbacks for the
 * serving screen. With a null listener it does none of this and the state stays 0. Every online or
 * offline event, successful or failed, recomputes the state.
 */
package com.peltelin.driver.assistantwindow;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.api.OnlineStateManager;
import com.didi.sdk.business.api.OnlineStateServiceProvider;
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 跟踪在线与服务中的状态，并通知 listener
 */
public class ServingStateTracker implements OnlineStateServiceProvider.OnlineStateListener {

    public interface Listener {


        /**
         * 在线、服务中等状态
         */
        @Retention(RetentionPolicy.RUNTIME)
        @interface State {
            int STATE_HIDDEN = 0;
            int STATE_SHOWN = 1;
            int STATE_DISMISSED = 2;
            int STATE_SERVING = 3;
        }

        void onStateChanged(@State int state);
    }

    /**
     * listener 为空，则不进行任何外部通知
     */
    private final Listener listener;

    // 当前状态
    @Listener.State
    private int state;

    public ServingStateTracker(Listener listener) {
        this.listener = listener;
        if (listener != null) {
            // State is computed before any registration, so the listener receives an initial value
            // right away.
            refreshState();
            OnlineStateManager.getInstance().register(this);
            registerLifecycleCallbacks();
        }
    }

    @Override
    public void onOnline(boolean success, @Nullable Bundle bundle) {
        // A failed attempt leaves the driver as he was, so the state is read again.
        refreshState();
    }

    @Override
    public void onOffline(boolean success, @Nullable Bundle bundle) {
        // As with going online, the result flag is ignored and the state is read again.
        refreshState();
    }

    @Listener.State
    public int getState() {
        return state;
    }

    final void refreshState() {
        // A current order outranks online status. Online with an order gives STATE_SERVING, online
        // without one gives STATE_SHOWN, and offline without one gives STATE_HIDDEN.
        if (OrderControlManager.getInstance().getCurrentOrder() != null) {
            //如果在服务中
            setState(Listener.State.STATE_SERVING);
        } else {
            if (OnlineStateManager.getInstance().isOnline()) {
                setState(Listener.State.STATE_SHOWN);
            } else {
                setState(Listener.State.STATE_HIDDEN);
            }
        }
    }

    final void setState(@Listener.State int newState) {
        // The listener is notified on every call, even when the new state equals the old one.
        state = newState;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    private void registerLifecycleCallbacks() {
        // One set of callbacks is added to the application for each tracker that has a listener.
        AppContextProvider.getInstance().getApplication()
                .registerActivityLifecycleCallbacks(new OrderServingLifecycleCallbacks(this));
    }
}
