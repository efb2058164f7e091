package com.didi.map.sdk.sharetrack.soso.inner.passenger;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The passenger's share-track map: shows the driver's route and, a while after the last touch,
 * zooms back to the part of the route the driver has still to go.
 */
public class PassengerMapController {
    private static final String TAG = "PassengerMapController";

    static long autoZoomDelay = 10000L;
    static boolean autoZoomEnabled = true;

    long lastTouchTime;
    Handler handler = new Handler(Looper.getMainLooper());
    final Runnable zoomRunnable = new ZoomToLeftRouteTask(this);
    private final DidiMap map;
    private final TouchResetListener touchResetListener = new TouchResetListener(this);
    private List<LatLng> route = new ArrayList<>();
    private int passedPoints;

    public PassengerMapController(DidiMap map) {
        this.map = map;
        map.addOnMapGestureListener(touchResetListener);
    }

    public void setRoute(List<LatLng> route) {
        this.route = new ArrayList<>(route);
        passedPoints = 0;
    }

    /** The driver has passed the first count points of the route. */
    public void setPassedPoints(int count) {
        passedPoints = Math.min(count, route.size());
    }

    public void destroy() {
        map.removeOnMapGestureListener(touchResetListener);
        handler.removeCallbacks(zoomRunnable);
        handler = null;
    }

    void log(String msg) {
        Log.d(TAG, msg);
    }

    void zoomToLeftNaviRoute(boolean animate) {
        map.zoomToSpan(route.subList(passedPoints, route.size()), animate);
    }
}
