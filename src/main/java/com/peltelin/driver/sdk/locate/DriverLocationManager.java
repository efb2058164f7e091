package com.peltelin.driver.sdk.locate;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.peltelin.driver.sdk.location.MvpLocateProxy;
import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.sdk.location.MvpLocationListener;

/**
 * The app's location: starts {@link MvpLocateProxy} with the listener and interval mode, and gives
 * the latest fix.
 */
public final class DriverLocationManager {
    private static final DriverLocationManager INSTANCE = new DriverLocationManager();
    private volatile DIDILocationUpdateOption.IntervalMode mode = DIDILocationUpdateOption.IntervalMode.NORMAL;

    public static DriverLocationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start(MvpLocationListener listener) {
        MvpLocateProxy proxy = MvpLocateProxy.getInstance();
        proxy.setListener(listener);
        if (!proxy.isStarted()) {
            proxy.startLocate(mode);
        }
    }

    public MvpLocation getLastLocation() {
        return MvpLocateProxy.getInstance().getLastLocation();
    }

    /** Kept for the next start when locating has not started yet. */
    public synchronized void setIntervalMode(DIDILocationUpdateOption.IntervalMode mode) {
        this.mode = mode;
        MvpLocateProxy.getInstance().updateLocateFrequency(mode);
    }
}
