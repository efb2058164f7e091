// Stand-in for the map engine's NaviMap (outside code): keeps the camera, the car position,
// overlays, night mode and the gesture listener in memory; nothing is rendered.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NaviMap {
    public interface OnMapGestureListener {
        void onMapGesture();
    }

    private final LatLng center = new LatLng(0, 0);
    private final LatLng myLocation = new LatLng(0, 0);
    private final List<Object> overlays = new ArrayList<>();
    private boolean nightMode;
    private OnMapGestureListener gestureListener;

    public void setNightMode(boolean night) {
        nightMode = night;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void moveCamera(double lat, double lng) {
        center.latitude = lat;
        center.longitude = lng;
    }

    public LatLng getCameraCenter() {
        return new LatLng(center.latitude, center.longitude);
    }

    public void setMyLocation(double lat, double lng) {
        myLocation.latitude = lat;
        myLocation.longitude = lng;
    }

    public LatLng getMyLocation() {
        return new LatLng(myLocation.latitude, myLocation.longitude);
    }

    public void addOverlay(Object overlay) {
        if (!overlays.contains(overlay)) {
            overlays.add(overlay);
        }
    }

    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
    }

    public List<Object> getOverlays() {
        return overlays;
    }

    public void setOnMapGestureListener(OnMapGestureListener listener) {
        gestureListener = listener;
    }

    /** The engine recognised a gesture (pan, pinch, rotate) on the map. */
    public void performGesture() {
        if (gestureListener != null) {
            gestureListener.onMapGesture();
        }
    }
}
