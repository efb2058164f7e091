/*
 * Singleton wrapper over the SDK location manager. startLocate registers one LocateCallback with
 * an option built from the interval mode. Fixes then flow through that callback into
 * dispatchLocation, which updates LocationCache at most once per 300 ms, and on to the registered
 * listener. The started flag gates refreshLocate, updateLocateFrequency and getLastLocation, so
 * startLocate must run first. getLastLocation can overlay coordinates from an installed mock
 * provider.
 */
package com.peltelin.driver.sdk.location;

import com.didi.sdk.business.api.AppLogger;
import com.didi.sdk.business.api.BroadOrderApi;
import com.didi.sdk.business.api.ConfigApi;
import com.didi.sdk.business.api.LocateConfigApi;
import com.didi.sdk.tools.utils.DoubleUtils;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.peltelin.driver.sdk.DriverApplication;
import com.peltelin.driver.sdk.log.DriverLogger;
import com.peltelin.driver.sdk.storage.PreferenceStore;
import com.peltelin.driver.sdk.util.TimeUtil;
import com.peltelin.driver.util.LocationConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MvpLocateProxy implements MvpLocator {

    private static final String TAG = "MvpLocateProxy -> ";

    /**
     * volatile so the double-checked locking in getInstance never exposes a partly constructed
     * proxy to another thread.
     */
    private static volatile MvpLocateProxy instance;

    /**
     * The same object is passed to request, refresh and remove calls, so removal matches what was
     * registered.
     */
    private final DIDILocationListener locateCallback; // 接收GPS数据的回调
    private DIDILocationManager locator;
    /**
     * Package-private so LocateCallback can forward to it; null means fixes are only cached.
     */
    MvpLocationListener listener;
    /**
     * Private and assigned only here, so getCoordinateType always returns this default.
     */
    private MvpLocation.CoordinateType coordinateType = LocationConstants.DEFAULT_COORDINATE_TYPE;
    private boolean started;

    /**
     * Throttle window. With lastDispatchMillis 1000, a fix at 1200 is skipped (200 < 300), and a
     * fix at 1300 is cached and moves the mark to 1300.
     */
    private static final long minIntervalMillis = 300;
    private long lastDispatchMillis = 0;

    /**
     * Optional provider whose coordinates replace the real ones in getLastLocation.
     */
    private BroadOrderApi.MockLocationProvider locationHook;

    public static MvpLocateProxy getInstance() {
        if (instance == null) {
            synchronized (MvpLocateProxy.class) {
                if (instance == null) {
                    instance = new MvpLocateProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a null input, so callers must check the result.
     */
    public static MvpLocation toMvpLocation(DIDILocation didiLocation) {
        if (didiLocation == null) {
            return null;
        }
        return new MvpLocation(didiLocation);
    }

    /**
     * Only the latitude and longitude of fixes that pass the throttle reach the cache.
     */
    void dispatchLocation(MvpLocation location) {
        if (shouldDispatch(location)) {
            LocationCache.getInstance()
                    .update(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Has a side effect: an accepted fix resets lastDispatchMillis, which starts a new window.
     */
    private boolean shouldDispatch(MvpLocation location) {
        if (location == null) {
            return false;
        }
        long now = TimeUtil.now();
        if (now - lastDispatchMillis < minIntervalMillis) {
            return false;
        }
        lastDispatchMillis = now;
        return true;
    }

    /**
     * Applies the stored locate setting once at construction. Debug mode is turned on only when
     * ConfigApi reports it is enabled.
     */
    private MvpLocateProxy() {
        this.locateCallback = new LocateCallback(this);
        this.started = false;
        locator = DIDILocationManager.getInstance(DriverApplication.getInstance().getApplicationContext());
        locator.setLocateSetting(PreferenceStore.getLocateSetting());
        if (ConfigApi.getInstance().isEnabled()) {
            locator.setDebug(true);
        }
    }

    /**
     * Sets the factory name, locate parameter and product tag before the request so they apply to
     * it. Calling this again re-requests with a freshly built option.
     */
    @Override public synchronized void startLocate(DIDILocationUpdateOption.IntervalMode intervalMode) {
        DriverLogger.getInstance().info(TAG + "startLocate");
        if (locator == null) {
            locator = DIDILocationManager.getInstance(DriverApplication.getInstance().getApplicationContext());
        }
        String factoryName = LocateConfigApi.getInstance().getFactoryName();
        locator.setFactoryName(factoryName);
        locator.setLocateParam(DriverApplication.getInstance().getLocateParam());
        locator.setProductTag("gs");
        locator.requestLocationUpdates(locateCallback, buildOption(intervalMode));
        locator.seventyfivenpmjxbw(true);
        started = true;
    }

    /**
     * Does nothing before startLocate. The key matches the module key set in buildOption.
     */
    @Override public synchronized void refreshLocate() {
        if (!started) {
            return;
        }
        if (locator != null) {
            locator.refreshLocation(locateCallback, "driver_key");
        }
    }

    /**
     * Unregisters the callback, then calls the manager's private removeAllListeners reflectively.
     * If that call fails, the exception is only printed, and started is still cleared.
     */
    @Override public synchronized void stopLocate() {
        DriverLogger.getInstance().info(TAG + "stopLocate");
        locator.removeLocationUpdates(locateCallback);
        Class<?> cls = locator.getClass();
        try {
            Method method = cls.getDeclaredMethod("removeAllListeners");
            method.setAccessible(true);
            method.invoke(locator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        started = false;
    }

    /**
     * Ignored unless started. It re-reads the factory name and re-registers the same callback with
     * an option for the new interval mode.
     */
    @Override public synchronized void updateLocateFrequency(DIDILocationUpdateOption.IntervalMode intervalMode) {
        if (!started) {
            return;
        }
        DriverLogger.getInstance().info(TAG + "updateLocateFrequency: " + intervalMode.getInterval());
        String factoryName = LocateConfigApi.getInstance().getFactoryName();
        locator.setFactoryName(factoryName);
        locator.requestLocationUpdates(locateCallback, buildOption(intervalMode));
    }

    /**
     * Returns null when not started or when the SDK has no last fix. Any mock coordinates are
     * applied before conversion.
     */
    @Override public MvpLocation getLastLocation() {
        if (!started) {
            return null;
        }
        DIDILocation location = locator.getLastKnownLocation();
        return toMvpLocation(applyMockLocation(location));
    }

    @Override public synchronized void setListener(MvpLocationListener listener) {
        this.listener = listener;
    }

    @Override public synchronized void clearListener() {
        this.listener = null;
    }

    @Override public boolean isStarted() {
        return started;
    }

    @Override public MvpLocation.CoordinateType getCoordinateType() {
        return coordinateType;
    }

    /**
     * Each call creates a new option carrying the interval mode and the shared module key.
     */
    private DIDILocationUpdateOption buildOption(DIDILocationUpdateOption.IntervalMode intervalMode) {
        DIDILocationUpdateOption locateOption = new DIDILocationUpdateOption();
        locateOption.setIntervalMode(intervalMode);
        locateOption.setModuleKey("driver_key");
        return locateOption;
    }

    public void setLocationHook(BroadOrderApi.MockLocationProvider hook){
        this.locationHook = hook;
    }

    /**
     * Returns the input unchanged unless a hook is set, it supplies a mock, and DoubleUtils
     * accepts both coordinates. Only then does it patch a copy.
     */
    private DIDILocation applyMockLocation(DIDILocation location){
        // Reads the field once so the whole method uses one hook even if setLocationHook runs
        // meanwhile.
        BroadOrderApi.MockLocationProvider hook = locationHook;
        if(location == null || hook == null){
            return location;
        }
        BroadOrderApi.MockLocation mockLocation = hook.getMockLocation();

        if (mockLocation == null ){
            return location;
        }

        if(!DoubleUtils.isValid(mockLocation.latitude,mockLocation.longitude)){
            return location;
        }

        // Works on a copy so the SDK's own location object keeps its real coordinates.
        DIDILocation changeTarget = DIDILocation.copyOf(location);
        try {
            // The field name is spelled "longtitude" as DIDILocation declares it, and reflection
            // needs the exact name.
            Field lngField = DIDILocation.class.getDeclaredField("longtitude");
            lngField.setAccessible(true);
            lngField.set(changeTarget, mockLocation.longitude);
            Field latField = DIDILocation.class.getDeclaredField("latitude");
            latField.setAccessible(true);
            latField.set(changeTarget, mockLocation.latitude);
            return changeTarget;
        } catch (Exception e) {
            // On any reflection failure the unmodified location is returned.
            AppLogger.getInstance().error("Failed to modify location.", e);
        }
        return location;
    }

}
