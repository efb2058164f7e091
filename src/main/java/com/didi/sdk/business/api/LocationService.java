/*
 * Answers two questions from the platform and stored data. It gives the driver's current city,
 * read from the "driverInfo" preferences. It also gives how far location is allowed, worked out
 * from the system location switch and the granted location permissions. Nothing is cached, and
 * every call reads again.
 */
package com.didi.sdk.business.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

/**
 * The driver's city and the state of the location switch and permission.
 */
public final class LocationService {
    public static final LocationService instance = new LocationService();

    private static final int TOGGLE_DISABLED = 0;
    private static final int TOGGLE_ALWAYS = 1;
    private static final int TOGGLE_WHILE_USING = 2;
    private static final int TOGGLE_DENIED = -1;

    /** A located point. */
    public interface LocationData {
        double getLongitude();

        double getLatitude();

        long getLocateTime();
    }

    private LocationService() {
    }

    public static LocationService getInstance() {
        return instance;
    }

    /** The current city, as DriverInfoConfig ("driverInfo") keeps it; "" when unknown. */
    public String getCityName() {
        Context context = ContextProviderService.getInstance().getAppContext();
        android.content.SharedPreferences sp = context.getSharedPreferences("driverInfo", Context.MODE_PRIVATE);
        String name = sp.getString("driver_current_city_name", null);
        // Prefers "driver_current_city_name" and falls back to "driver_city_name". A stored empty
        // string is returned as it is, because only null leads to the fallback.
        return name != null ? name : sp.getString("driver_city_name", "");
    }

    /**
     * 0 the location switch is off, 1 located always, 2 only while in use, -1 permission denied.
     */
    public int getToggleState() {
        Context context = ContextProviderService.getInstance().getAppContext();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checked first, and only on API 28 and up, where isLocationEnabled exists; below that, a
        // switched-off location goes on to the permission checks.
        if (lm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !lm.isLocationEnabled()) {
            return TOGGLE_DISABLED;
        }
        // Either fine or coarse location counts as granted; the result is -1 only when both are
        // missing.
        if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return TOGGLE_DENIED;
        }
        // Before API 29 there is no separate background permission, so a foreground grant already
        // means always; from 29 up, the result is 2 unless ACCESS_BACKGROUND_LOCATION is granted
        // as well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            return TOGGLE_ALWAYS;
        }
        return TOGGLE_WHILE_USING;
    }

    private static boolean granted(Context context, String permission) {
        // Checks against this process's pid and uid, so the answer is for the app itself.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
