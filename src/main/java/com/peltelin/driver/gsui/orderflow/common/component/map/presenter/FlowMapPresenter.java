/*
 * Drives a DriveNavigator for the order flow map. The host reports map readiness and a route
 * source through the Listener, and navigation starts once the presenter has both. After the first
 * map ready call, a main-thread poll reads the last driver location every second and forwards each
 * new fix to the navigator. onDestroy stops both the poll and navigation.
 */
package com.peltelin.driver.gsui.orderflow.common.component.map.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.AppLogger;
import com.didi.sdk.business.view.base.IPresenter;
import com.didi.hawiinav.outer.navigation.NavRoute;
import com.didi.hawiinav.seventyfiveavviwk.DriveNavigator;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavLocation;
import com.peltelin.driver.gsui.orderflow.common.component.map.MapContracts;
import com.peltelin.driver.sdk.locate.DriverLocationManager;
import com.peltelin.driver.sdk.location.MvpLocation;
import com.peltelin.driver.sdk.location.MvpPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigates the map along the route its location source gives and feeds it each new fix of the
 * driver's location, read once a second.
 */
public class FlowMapPresenter implements IPresenter, MapContracts.Lifecycle {
    /** What the map host tells its presenter. */
    public interface Listener {
        void onMapReady(MapView mapView);

        void onLocationSource(MapContracts.LocationSource source);
    }

    private static final long LOCATION_POLL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after every run, whether or not a fix was forwarded, so it keeps running
     * until onDestroy removes it. A fix counts as new when its time differs from the previous one:
     * fixes timed 5000, 5000 and 6000 over three polls reach the navigator twice.
     */
    private final Runnable locationPoll = new Runnable() {
        @Override
        public void run() {
            MvpLocation location = DriverLocationManager.getInstance().getLastLocation();
            if (location != null && location.getTime() != lastFixTime) {
                lastFixTime = location.getTime();
                onLocationChanged(location);
            }
            handler.postDelayed(this, LOCATION_POLL_MS);
        }
    };
    private final Listener listener = new Listener() {
        @Override
        public void onMapReady(MapView mapView) {
            // Only the first map ready call creates the navigator and starts the poll; later
            // calls, such as one from a view resume, just restart the route.
            if (navigator == null) {
                navigator = new DriveNavigator(mapView);
                navigator.setWayoutListener(() -> AppLogger.getInstance().warn("FlowMapPresenter: reroute timed out"));
                handler.post(locationPoll);
            }
            startRoute();
        }

        @Override
        public void onLocationSource(MapContracts.LocationSource source) {
            locationSource = source;
            // Source and map may arrive in either order; whichever comes second finds both set and
            // starts the route.
            startRoute();
        }
    };
    private DriveNavigator navigator;
    private MapContracts.LocationSource locationSource;
    /**
     * Starts at 0, so the first fix with a nonzero time is always forwarded.
     */
    private long lastFixTime;

    public FlowMapPresenter(Context context) {
    }

    public Listener getListener() {
        return listener;
    }

    public DriveNavigator getNavigator() {
        return navigator;
    }

    private void onLocationChanged(MvpLocation location) {
        if (navigator != null && location != null) {
            navigator.onLocationChanged(new NavLocation(location.getLatitude(), location.getLongitude(),
                    location.getAccuracy(), location.getSpeed(), location.getTime()));
        }
    }

    private void startRoute() {
        if (navigator == null || locationSource == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        // Null endpoints are skipped, so the route holds zero, one or two points; a source with
        // only a destination gives a one-point route.
        for (MvpPoint p : new MvpPoint[]{locationSource.getFromLocation(), locationSource.getToLocation()}) {
            if (p != null && p.position != null) {
                points.add(new LatLng(p.position.latitude, p.position.longitude));
            }
        }
        navigator.startNavigation(new NavRoute(points));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(locationPoll);
        if (navigator != null) {
            navigator.stopNavigation();
        }
    }

    @Override
    public void onRestoreState(Bundle data) {
    }
}
