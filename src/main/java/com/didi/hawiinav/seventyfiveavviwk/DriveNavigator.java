/*
 * Ties navigation to the map on the main thread. startNavigation posts the route, night-mode and
 * traffic refresh tasks to a main-looper Handler. Each location fix is classed as on route or off
 * route (wayout) and posted as a DriveLocationTask. stopNavigation clears every pending task,
 * cancels a running traffic pull and takes the route overlay off the map. Gestures pause follow
 * mode, and resumeFollowTask restores it. While off route, the gesture listener is swapped for
 * wayoutMapListener and a timeout is pending, and returning to the route undoes both.
 */
package com.didi.hawiinav.seventyfiveavviwk;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.didi.hawiinav.outer.navigation.NavRoute;
import com.didi.hawiinav.outer.navigation.TrafficPuller;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.map.NaviMap;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavLocation;
import com.didi.navi.outer.traffic.SectionInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drives the map during navigation: moves it with each location, pauses follow mode on
 * gestures, keeps the route drawn and the traffic refreshed, and watches off-route requests.
 */
public class DriveNavigator {
    public static final int TYPE_ON_ROUTE = 0;
    public static final int TYPE_WAYOUT = 1;
    /**
     * Ten seconds off route before the timeout task runs. Returning to the route within that time
     * cancels it.
     */
    static final long WAYOUT_TIMEOUT_MS = 10_000;
    /**
     * A fix within 100 metres of any route point counts as on route.
     */
    private static final double WAYOUT_DISTANCE_M = 100;

    public interface LocationListener {
        void onLocation(NavLocation location, int type, String tag);
    }

    public interface TrafficDataListener {
        boolean onTrafficData(long timeout, byte[] stream);
    }

    public interface WayoutListener {
        void onWayoutTimeout();
    }

    /**
     * CopyOnWriteArrayList lets listeners be added while a dispatch is iterating, without a
     * ConcurrentModificationException.
     */
    static class LocationDispatcher {
        final List<LocationListener> listeners = new CopyOnWriteArrayList<>();

        void dispatch(NavLocation location, int type, String tag) {
            for (LocationListener l : listeners) {
                l.onLocation(location, type, tag);
            }
        }
    }

    /** The best route drawn on the map. */
    static class RouteOverlay {
        final NavRoute route;
        boolean night;

        RouteOverlay(NavRoute route) {
            this.route = route;
        }

        /**
         * One method both adds and removes the overlay: visible false takes it off the map.
         */
        void addToMap(NaviMap map, boolean visible) {
            if (visible) {
                map.addOverlay(this);
            } else {
                map.removeOverlay(this);
            }
        }

        void refreshColor() {
            night = com.didi.map.common.DayNight.isNight();
        }
    }

    static class MapStateListener {
        final DriveNavigator navigator;

        MapStateListener(DriveNavigator navigator) {
            this.navigator = navigator;
        }
    }

    class TrafficPullTask extends AsyncTask<Void, Void, Void> {
        final Object destination;

        TrafficPullTask(Object destination) {
            this.destination = destination;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            TrafficPuller.pull(destination, new TrafficCallback(DriveNavigator.this));
            return null;
        }
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    final LatLng currentLatLng = new LatLng(0, 0);
    final LocationDispatcher locationDispatcher = new LocationDispatcher();
    boolean followModeBeforeGesture;
    boolean followPaused;
    /**
     * Clears the pause before restoring the mode, so the next gesture saves the follow mode
     * afresh. Restoring true also recentres the camera on currentLatLng.
     */
    final Runnable resumeFollowTask = () -> {
        followPaused = false;
        setFollowMode(followModeBeforeGesture);
    };
    long resumeFollowDelay = 5_000;
    RouteOverlay bestRouteOverlay;
    boolean trafficPullFailed;
    TrafficDataListener trafficDataListener;
    TrafficPullTask trafficPullTask;
    NavRoute currentRoute;
    final Runnable trafficRefreshTask = new TrafficRefreshTask(this);
    WayoutListener wayoutListener;
    boolean wayoutTimeout;
    int moveCount;

    private final NaviMap map;
    private final MapEventListener mapEventListener = new MapEventListener(this);
    private final WayoutMapListener wayoutMapListener = new WayoutMapListener(this);
    private final Runnable wayoutTimeoutTask = new WayoutTimeoutTask(this);
    private final Runnable mapRefreshTask = new MapRefreshTask(new MapStateListener(this));
    private boolean navigating;
    private boolean followMode = true;
    private boolean inWayout;

    public DriveNavigator(MapView mapView) {
        map = mapView.getMap();
        map.setOnMapGestureListener(mapEventListener);
        mapView.setOnTouchListener(new MapTouchListener(this));
    }

    public void startNavigation(NavRoute route) {
        navigating = true;
        currentRoute = route;
        bestRouteOverlay = new RouteOverlay(route);
        handler.post(mapRefreshTask);
        handler.post(new NightModeTask(this, map));
        // Removing before posting keeps only one refresh pending when navigation is started again.
        handler.removeCallbacks(trafficRefreshTask);
        handler.post(trafficRefreshTask);
    }

    public void stopNavigation() {
        navigating = false;
        // A null token removes every runnable and message posted to this handler, including any
        // pending wayout timeout and traffic refresh.
        handler.removeCallbacksAndMessages(null);
        if (trafficPullTask != null) {
            trafficPullTask.cancel(true);
        }
        if (bestRouteOverlay != null) {
            bestRouteOverlay.addToMap(map, false);
        }
    }

    /** A fix from the location source: off route when far from every route point. */
    public void onLocationChanged(NavLocation location) {
        int type = isOffRoute(location) ? TYPE_WAYOUT : TYPE_ON_ROUTE;
        // Acts only on a change of state, so entering off route swaps the gesture listener and
        // arms the timeout once, not on every off-route fix.
        if (type == TYPE_WAYOUT && !inWayout) {
            inWayout = true;
            // Cleared on each entry, so a timeout from an earlier off-route spell does not carry
            // over.
            wayoutTimeout = false;
            map.setOnMapGestureListener(wayoutMapListener);
            handler.postDelayed(wayoutTimeoutTask, WAYOUT_TIMEOUT_MS);
        } else if (type == TYPE_ON_ROUTE && inWayout) {
            inWayout = false;
            map.setOnMapGestureListener(mapEventListener);
            handler.removeCallbacks(wayoutTimeoutTask);
        }
        // Every fix is posted, whether on route or not, tagged "driver", so the map work runs on
        // the main thread after the state change above.
        handler.post(new DriveLocationTask(this, location, type, "driver"));
    }

    private boolean isOffRoute(NavLocation location) {
        // Outside navigation, or without route points, every fix counts as on route.
        if (!navigating || currentRoute == null || currentRoute.getPoints() == null) {
            return false;
        }
        float[] d = new float[1];
        // Scans the points in order and stops at the first one within range. For example, a fix 80
        // m from the third point returns false there, while a fix more than 100 m from every point
        // returns true, as does an empty point list.
        for (LatLng p : currentRoute.getPoints()) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), p.latitude, p.longitude, d);
            if (d[0] <= WAYOUT_DISTANCE_M) {
                return false;
            }
        }
        return true;
    }

    public void addLocationListener(LocationListener listener) {
        locationDispatcher.listeners.add(listener);
    }

    public void setTrafficDataListener(TrafficDataListener listener) {
        trafficDataListener = listener;
    }

    public void setWayoutListener(WayoutListener listener) {
        wayoutListener = listener;
    }

    void updateMapLocation(LatLng latLng) {
        map.setMyLocation(latLng.latitude, latLng.longitude);
        // The my-location marker always moves, but the camera follows only in follow mode.
        if (followMode) {
            map.moveCamera(latLng.latitude, latLng.longitude);
        }
    }

    public boolean isNavigating() {
        return navigating;
    }

    /** Saves the follow mode from before a gesture once a pause; resumeFollowTask restores it. */
    void saveFollowModeBeforeGesture() {
        // Only the first gesture of a pause records the mode, so later gestures in the same pause
        // do not overwrite the mode saved before it.
        if (!followPaused) {
            followModeBeforeGesture = followMode;
            followPaused = true;
        }
    }

    public boolean getFollowMode() {
        return followMode;
    }

    public void setFollowMode(boolean follow) {
        followMode = follow;
        if (follow) {
            // Turning follow on recentres the camera on currentLatLng at once. Turning it off
            // leaves the camera where it is.
            map.moveCamera(currentLatLng.latitude, currentLatLng.longitude);
        }
    }

    public NaviMap getMap() {
        return map;
    }

    void onTrafficPullFailed() {
        com.didi.hawaii.log.HWLog.log("hawsdk", "traffic pull failed");
    }

    void updateSectionInfo(SectionInfo sectionInfo) {
        com.didi.hawaii.log.HWLog.log("hawsdk", "traffic sections " + sectionInfo.data.length);
    }
}
