/*
 * Receives location SDK callbacks for MvpLocateProxy. Each fix is converted to MvpLocation and
 * passed to the proxy's throttled cache update, then to the proxy's listener. Status updates are
 * logged and forwarded as frequency changes. Error callbacks are accepted and dropped.
 */
package com.peltelin.driver.sdk.location;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.LocationErrorInfo;
import com.peltelin.driver.sdk.log.DriverLogger;
import com.peltelin.driver.sdk.util.TimeUtil;

class LocateCallback implements DIDILocationListener {
    /**
     * Owning proxy, whose package-private listener field is read on every callback.
     */
    final MvpLocateProxy proxy;

    /**
     * @param locateProxy {@link MvpLocateProxy}
     */
    LocateCallback(MvpLocateProxy locateProxy) {
        this.proxy = locateProxy;
    }

    @Override public void onLocationChanged(DIDILocation location) {
        // A null SDK location becomes a null MvpLocation and skips the cache update.
        MvpLocation mvpLocation = MvpLocateProxy.toMvpLocation(location);
        if (mvpLocation != null) {
            proxy.dispatchLocation(mvpLocation);
            DriverLogger.getInstance().info("MvpLocateProxy -> ", "MvpLocateProxy -> onLocationChanged： " + mvpLocation.toString());
        } else {
            DriverLogger.getInstance().info("MvpLocateProxy -> ", "MvpLocateProxy -> onLocationChanged locerr: location is null");
        }

        // The listener is still called when the converted location is null, so implementations
        // must accept null.
        if (proxy.listener != null) {
            proxy.listener.onLocationChanged(mvpLocation);
        }
    }

    @Override public void onLocationError(int code, LocationErrorInfo info) {
    }

    /**
     * Logs a timestamped line, then hands the type, level and message to the listener's
     * onFrequencyChanged unchanged.
     */
    @Override public void onStatusUpdate(String type, int level, String message) {
        DriverLogger.getInstance().info("MvpLocateProxy -> LocateFrequency", TimeUtil.now()
                + ", " + type + ", " + level + ", " + message);
        if (proxy.listener != null) {
            proxy.listener.onFrequencyChanged(type, level, message);
        }
    }
}
