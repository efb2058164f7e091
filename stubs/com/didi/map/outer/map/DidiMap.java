// Stand-in for the map SDK's map (outside code; the map renderer is not rebuilt): it draws
// nothing, hands finger lifts to its gesture listeners and keeps the span it was zoomed to.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapGestureListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DidiMap {
    private final List<MapGestureListener> gestureListeners = new CopyOnWriteArrayList<>();
    private List<LatLng> span = new ArrayList<>();

    public void addOnMapGestureListener(MapGestureListener listener) {
        gestureListeners.add(listener);
    }

    public void removeOnMapGestureListener(MapGestureListener listener) {
        gestureListeners.remove(listener);
    }

    /** A finger lifts from the map at (x, y). */
    public void dispatchUp(float x, float y) {
        for (MapGestureListener listener : gestureListeners) {
            listener.onUp(x, y);
        }
    }

    public void zoomToSpan(List<LatLng> points, boolean animate) {
        span = new ArrayList<>(points);
    }

    public List<LatLng> getSpan() {
        return span;
    }
}
