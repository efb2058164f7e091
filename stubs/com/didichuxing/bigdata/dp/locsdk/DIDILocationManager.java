// Stand-in for the maker's location SDK manager (com.didichuxing.bigdata.dp.locsdk): hands on to
// Android's LocationManager (GPS provider) on the main looper.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class DIDILocationManager {
    private static DIDILocationManager instance;
    private final Context context;
    private final LocationManager manager;
    private final Map<DIDILocationListener, LocationListener> listeners = new HashMap<>();
    private volatile DIDILocation last;

    private DIDILocationManager(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** getInstance(context): one per application context. */
    public static synchronized DIDILocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DIDILocationManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Stored locate setting: kept by the real SDK, no effect here. */
    public void setLocateSetting(int locateSetting) {
    }

    /** Debug switch: no effect here. */
    public void setDebug(boolean debug) {
    }

    /** Location factory name: no effect here. */
    public void setFactoryName(String factoryName) {
    }

    /** Locate params: no effect here. */
    public void setLocateParam(String param) {
    }

    /** Product tag: no effect here. */
    public void setProductTag(String tag) {
    }

    /** Switch after start: no effect here. */
    public void seventyfivenpmjxbw(boolean on) {
    }

    /** requestLocationUpdates; a listener registered again gets the new interval. */
    public synchronized void requestLocationUpdates(final DIDILocationListener listener, DIDILocationUpdateOption option) {
        removeLocationUpdates(listener);
        LocationListener l = new LocationListener() {
            @Override public void onLocationChanged(Location location) {
                last = new DIDILocation(location);
                listener.onLocationChanged(last);
            }

            @Override public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override public void onProviderEnabled(String provider) {
            }

            @Override public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(listener, l);
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.mode.getInterval(), 0f, l,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            listener.onLocationError(-1, new LocationErrorInfo(e.getMessage()));
        }
    }

    /** One-shot refresh: hands the latest known location to the listener. */
    public void refreshLocation(DIDILocationListener listener, String moduleKey) {
        DIDILocation l = getLastKnownLocation();
        if (l != null) {
            listener.onLocationChanged(l);
        }
    }

    /** removeLocationUpdates. */
    public synchronized void removeLocationUpdates(DIDILocationListener listener) {
        LocationListener l = listeners.remove(listener);
        if (l != null) {
            manager.removeUpdates(l);
        }
    }

    private synchronized void removeAllListeners() {
        for (LocationListener l : listeners.values()) {
            manager.removeUpdates(l);
        }
        listeners.clear();
    }

    /** getLastKnownLocation. */
    public DIDILocation getLastKnownLocation() {
        if (last == null) {
            try {
                Location l = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (l != null) {
                    last = new DIDILocation(l);
                }
            } catch (SecurityException ignored) {
            }
        }
        return last;
    }
}
