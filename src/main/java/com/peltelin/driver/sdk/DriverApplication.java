/*
 * Starts the app's shared services in onCreate, in a fixed order. First it stores this object as
 * the static instance and hands it to the context holders, before any other service is started.
 * Then come the logging setup, push, key-value storage, the command receiver for push broadcasts,
 * the config refresh, data collection, the login SDK, the foreground-state listener, the
 * device-token SDK and, last, the order dispatcher. The config is refreshed both when a login is
 * reported and once at launch when a uid is already present. startLogin and startSecurity hold the
 * setup of those two SDKs.
 */
package com.peltelin.driver.sdk;

import android.app.Application;

import appcontext.AppContextHolder;

import com.didi.sdk.business.api.AppStateMonitor;
import com.didi.sdk.business.api.AppStateService;
import com.didi.sdk.business.api.BackgroundFloatWindowManager;
import com.didi.sdk.business.api.serving.ServingService;
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.push.PushServiceProvider;
import com.didichuxing.foundation.spi.ServiceFinder;
import com.didi.sdk.business.api.DriverInfoService;
import com.peltelin.driver.assistant.AssistantAlarm;
import com.peltelin.driver.collect.CollectController;
import com.peltelin.driver.config.ConfigManager;
import com.didi.sdk.business.broadorder.BroadOrderRecovery;
import com.peltelin.driver.gsui.LogConfig;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.garvidor.didi.gsui.coreservices.command.CommandReceiver;
import com.peltelin.driver.push.PushHandlers;
import com.didi.sdk.business.api.AppLogger;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.security.device.DeviceTokenReporter;
import com.didi.security.device.PhoneTokenManager;
import com.didi.security.device.TokenConfig;
import com.peltelin.driver.DriverBuildConfig;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.unifylogin.base.net.ApiService;
import com.didi.unifylogin.base.seventyfiveiwojvam.LoginConfig;
import com.didi.unifylogin.base.seventyfiveiwojvam.LoginSdk;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/**
 * The driver app's Application: the one place the app's parts are started from.
 */
public class DriverApplication extends Application {
    /**
     * Null until onCreate runs, then set once for the process.
     */
    private static DriverApplication instance;

    /**
     * Returns null if called before onCreate has run.
     */
    public static DriverApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so getInstance already answers during the rest of this
        // method.
        instance = this;
        AppContextHolder.setAppContext(this);
        ContextProviderService.getInstance().init(this);
        // Registered after init(this), so the tracker comes from a service that already holds the
        // app context.
        registerActivityLifecycleCallbacks(ContextProviderService.getInstance().getActivityTracker());
        AppStateMonitor.getInstance().attach(this);
        LogConfig.INSTANCE.initLoggerConfig(this);
        // The push provider comes from the service finder's lookup, and get() is used directly;
        // init must come before startPush.
        PushServiceProvider push = ServiceFinder.lookup(PushServiceProvider.class).get();
        push.init(this);
        push.startPush();
        AssistantAlarm.start();
        KVStorageFactory.init(this);
        // Messages that arrive as push broadcasts under this action go to a CommandReceiver.
        BroadcastUtil.registerReceiver(new CommandReceiver(), PushHandlers.ACTION_RECEIVE_MSG_BY_PUSH);
        // Refreshes the config each time the login state turns to logged in; a change to logged
        // out does nothing here.
        DriverInfoService.getInstance().addLoginStateChangedListener(loggedIn -> {
            if (loggedIn) {
                ConfigManager.getInstance().refresh();
            }
        });
        // A uid of "0" counts as signed out and skips the refresh; any other value, including
        // null, refreshes the config at launch.
        if (!"0".equals(DriverInfoService.getInstance().getUid())) {
            ConfigManager.getInstance().refresh();
        }
        CollectController.getInstance().start(this);
        startLogin();
        AppStateService.getInstance().addForegroundStateChangeListener(new BroadOrderRecovery());
        startSecurity();
        // The serving service hands its orders to OrderControlManager.showOrder through this
        // method reference.
        ServingService.getInstance().setOrderDispatcher(OrderControlManager.getInstance()::showOrder);
        // Called only for its side effect; the returned service is not kept.
        BackgroundFloatWindowManager.getService();
    }

    /** The location SDK's locate params: the signed-in driver's id. */
    public String getLocateParam() {
        return DriverInfoService.getInstance().getUid();
    }

    /** The login SDK logs through the app logger and calls the passport at the backend setting. */
    private void startLogin() {
        // Each lambda reads its setting when it is called. The logger forwards to AppLogger.info,
        // and netService gives the current host URL. apiService builds a new RPC service on every
        // call against config.netService.getBaseUrl(), so a host change is picked up by the next
        // login call.
        LoginConfig config = new LoginConfig();
        config.logger = msg -> AppLogger.getInstance().info(msg);
        config.netService = () -> RequestEnvService.getInstance().getHostUrl();
        config.apiService = (params, callback) -> new RpcServiceFactory(this)
                .newRpcService(ApiService.class, config.netService.getBaseUrl()).getLoginActions(params, callback);
        LoginSdk.getInstance().init(config);
    }

    /** The device-token SDK, against the security server setting (security.gateway.url). */
    private void startSecurity() {
        // The system property is read once, at start; when it is unset, the built-in default is
        // used. The base URL is set before the reporter's init.
        DeviceTokenReporter.baseUrl = System.getProperty("security.gateway.url", "http://127.0.0.1:8092");
        DeviceTokenReporter.init(AppInfoService.getInstance().getAppName(), DriverBuildConfig.VERSION_NAME);
        TokenConfig.getInstance().init(this);
        PhoneTokenManager.getInstance().init(this, getPackageName(), null);
    }
}
