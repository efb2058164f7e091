/*
 * Singleton that decides when the driver's background floating window is offered, shown and
 * hidden. The constructor reads a per-driver on/off switch from preferences (on by default),
 * creates the adapter, hands it to a ServingStateTracker, listens for foreground changes if the
 * switch is on, subscribes to online results and registers a running-order broadcast receiver.
 * Successful online or offline results start the window only while the app is in the background.
 * Foreground events show or hide the adapter, and switch changes take effect in memory at once but
 * are written to preferences one second later.
 */
package com.peltelin.driver.assistantwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.AppContextProvider;
import com.didi.sdk.business.api.AppStateMonitor;
import com.didi.sdk.business.api.BackgroundFloatWindowManager;
import com.didi.sdk.business.api.BackgroundFloatWindowServiceProvider;
import com.didi.sdk.business.api.DriverContext;
import com.didi.sdk.business.api.ForegroundStateService;
import com.didi.sdk.business.api.ForegroundStateServiceProvider;
import com.didi.sdk.business.api.OnlineStateManager;
import com.didi.sdk.business.api.OnlineStateServiceProvider;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.business.api.StorageServiceProvider;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.didi.sdk.foundation.tools.FloatWindowStarter;
import com.didi.sdk.tools.utils.UiThreadHandler;
import com.didi.sdk.tools.utils.system.AppStateUtil;
import com.peltelin.driver.assistantwindow.adapter.FloatWindowAdapter;
import com.peltelin.driver.orderflow.common.util.OrderFlowUtil;

class BackgroundFloatWindowHelper extends OnlineStateServiceProvider.OnlineResultAdapter
        implements AppStateMonitor.Observer.Callback {


    private static final String PREFS_NAME = "bg_window_assistant";
    /**
     * The key is suffixed with the driver id, so each driver keeps a separate switch value in the
     * same preferences file.
     */
    private static final String SWITCHER_STATE_KEY = "switcher_state";

    /**
     * 默认开启后台浮窗
     */
    private static final boolean ENABLED_BY_DEFAULT = true;

    private final Context context;
    private final FloatWindowAdapter floatAdapter;
    private final StorageServiceProvider.Preferences prefs;
    private ForegroundStateServiceProvider.OnForegroundStateChangedListener foregroundListener;
    private boolean switcherOn;

    /**
     * Starts true and is cleared the first time applyPendingShow shows the adapter, so the pending
     * show happens at most once for this singleton.
     */
    private boolean pendingShow = true;

    /**
     * Created lazily and then reused, so every save posts the same Runnable instance.
     */
    private Runnable saveSwitcherTask;

    private final BroadcastReceiver runningOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any result other than 1, including the default 0 when the extra is absent, registers
            // this helper as an app-state observer through the service.
            int runningOrderResult = intent.getIntExtra("param_running_order_result", 0);
            if (runningOrderResult != 1) {
                BackgroundFloatWindowManager.getService().registerForegroundListener();
            }
        }
    };

    private BackgroundFloatWindowHelper() {
        context = AppContextProvider.getInstance().getContext();
        // Preferences must be read before the adapter is created, because the adapter and the
        // switch lookup both use them.
        prefs = StorageService.getInstance().getPreferences(PREFS_NAME);

        //是否启动浮窗
        switcherOn = prefs.getBoolean(SWITCHER_STATE_KEY + DriverContext.getInstance().getDriverId(),
                ENABLED_BY_DEFAULT);
        // The adapter is created before the tracker and the foreground listener, which both need
        // it. The tracker instance is not stored; it stays reachable through the registrations its
        // constructor makes when it receives a non-null adapter.
        floatAdapter = FloatWindowAdapter.create(context, prefs);

        //接单状态变动的浮窗处理
        new ServingStateTracker(floatAdapter);

        //进入前后台的动态处理
        setForegroundListener(switcherOn);
        // Online and offline results arrive in onOnlineResult and onOfflineResult.
        OnlineStateManager.getInstance().register(this);

        BroadcastUtil.registerReceiver(runningOrderReceiver, "action_running_order_result");
    }

    /**
     * The holder class is initialised on the first call, so the helper and all its registrations
     * are built once, lazily.
     */
    public static BackgroundFloatWindowHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A failed attempt changes nothing, so only success tries to start the window.
     */
    @Override
    public void onOnlineResult(boolean success) {
        if (success) {
            tryShowFloatWindow();
        }
    }

    @Override
    public void onOfflineResult(boolean success) {
        if (success) {
            tryShowFloatWindow();
        }
    }

    /**
     * Most methods that use the adapter check this first.
     */
    boolean hasAdapter() {
        return floatAdapter != null;
    }

    public boolean isShowing() {
        return hasAdapter() && floatAdapter.isShowing();
    }

    /**
     * 是否应该显示出来的逻辑
     *
     * @return true or false
     */
    public boolean shouldShowFloat() {
        // hasAdapter is tested first so that hasPermission, which calls the adapter, is not
        // reached when the adapter is null.
        return hasAdapter() && switcherOn && hasPermission();
    }

    /**
     * 是否有后台弹出权限
     */
    public boolean hasPermission() {
        return floatAdapter.hasPermission(context);
    }

    public void setStateCallback(BackgroundFloatWindowServiceProvider.StateCallback stateCallback) {
        floatAdapter.setStateCallback(stateCallback);
    }

    public void showFloatWindow(BackgroundFloatWindowServiceProvider.StateCallback callback) {
        if (hasAdapter()) {
            // The caller's callback is wrapped, so a confirm also turns the switch on and starts
            // foreground listening.
            floatAdapter.open(true, new ShowStateCallback(this, callback));
        }
    }


    /**
     * switcherOn becomes false at once, so shouldShowFloat returns false even before the delayed
     * save runs.
     */
    public void disable() {
        if (hasAdapter()) {
            //关闭开关并保存
            scheduleSwitcherSave(false);
            //取消进入前后台
            setForegroundListener(false);
        }
    }

    public void tryShowFloatWindow() {
        if (hasAdapter() && shouldShowFloat()) {
            // In the foreground nothing is started; the window is launched only while the app is
            // in the background.
            if (!AppStateUtil.isForeground(context)) {
                FloatWindowStarter.start(context);
            }
        }
    }

    public void registerForegroundListener() {
        DriverContext.getInstance().getAppStateObserver().register(this);
    }


    @Override
    public void onAppStateChanged(boolean success) {
        if (foregroundListener != null) {
            //不管浮窗开没开，只要在后台就通知状态
            if (!AppStateUtil.isForeground(context)) {
                // Maps success true to 1 and false to 2. ForegroundListener treats 1 as leaving
                // and hides the window, and treats 2 as entering and shows it.
                foregroundListener.onForegroundStateChanged(success ? 1 : 2);
            }
        }
        // Runs after every app-state change, whether or not a foreground listener exists.
        applyPendingShow();
    }

    /**
     * 待显示的浮窗只处理一次
     */
    public void applyPendingShow() {
        // The flag is cleared before showPending, so even if the call re-enters, the pending
        // window is shown only once.
        if (hasAdapter() && DriverContext.getInstance().getAppStateObserver().isActive()
                && pendingShow && !OrderFlowUtil.isInOrderFlow()) {
            pendingShow = false;
            floatAdapter.showPending();
        }
    }


    /**
     * The write reads switcherOn when it runs, so it stores the latest value. For example, disable
     * followed by a confirm within one second saves true.
     */
    final void scheduleSwitcherSave(boolean on) {
        switcherOn = on;
        if (saveSwitcherTask == null) {
            saveSwitcherTask = new SaveSwitcherTask();
        }
        UiThreadHandler.postDelayed(saveSwitcherTask, SaveSwitcherTask.SAVE_DELAY_MS);
    }


    /**
     * 进入前后台根据浮窗状态动态注册
     */
    final void setForegroundListener(boolean listening) {
        // A true argument creates the listener once and adds it. A false argument removes it but
        // keeps the instance, so a later add reuses the same object.
        if (hasAdapter()) {
            if (listening) {
                if (foregroundListener == null) {
                    foregroundListener = new ForegroundListener();
                }
                ForegroundStateService.getInstance().addListener(foregroundListener);
            } else if (foregroundListener != null) {
                ForegroundStateService.getInstance().removeListener(foregroundListener);
            }
        }
    }

    /**
     * 每次进出监听
     */
    private class ForegroundListener implements ForegroundStateServiceProvider.OnForegroundStateChangedListener {
        @Override
        public void onForegroundStateChanged(int state) {
            // State 2 shows the window and state 1 hides it. Any other value is ignored.
            if (state == 2) {
                handleEnter();
            } else if (state == 1) {
                handleLeave();
            }
        }

        private void handleEnter() {
            final DriverContext driverContext = DriverContext.getInstance();
            // The window shows only when the app-state observer is active, the driver is available
            // and the switch and permission allow it.
            if (driverContext.getAppStateObserver().isActive() && driverContext.isAvailable()
                    && shouldShowFloat()) {
                floatAdapter.show();
            }
        }

        private void handleLeave() {
            if (floatAdapter != null) {
                floatAdapter.hide();
            }
        }
    }

    /**
     * 保存开关状态
     */
    private class SaveSwitcherTask implements Runnable {
        /**
         * 状态保存的延迟
         */
        private static final long SAVE_DELAY_MS = 1000L;

        @Override
        public void run() {
            // The driver id is read when the task runs, not when it was scheduled, so a driver
            // change within the delay stores the value under the new id.
            prefs.putBoolean(SWITCHER_STATE_KEY + DriverContext.getInstance().getDriverId(),
                    switcherOn);
        }
    }

    /**
     * 外部不能构造该类实例
     */
    private static class SingletonHolder {
        private static final BackgroundFloatWindowHelper INSTANCE = new BackgroundFloatWindowHelper();
    }
}
