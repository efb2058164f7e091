package com.didi.sdk.business.api;

import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;

/** The signed-in driver's state as the app-wide parts see it. */
public final class DriverContext {
    private static final DriverContext INSTANCE = new DriverContext();

    public static DriverContext getInstance() {
        return INSTANCE;
    }

    public String getDriverId() {
        return DriverInfoService.getInstance().getDriverId();
    }

    public AppStateMonitor.Observer getAppStateObserver() {
        return AppStateMonitor.getInstance().getObserver();
    }

    /** The driver is at work: online or serving an order. */
    public boolean isAvailable() {
        return OnlineStateManager.getInstance().isOnline() || OrderControlManager.getInstance().getCurrentOrder() != null;
    }
}
