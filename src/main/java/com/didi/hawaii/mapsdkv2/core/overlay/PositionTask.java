/*
 * A render-thread task that moves a marker to a new latitude and longitude in the renderer state
 * for its handle.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import com.didi.map.outer.model.LatLng;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

class PositionTask extends Task {
    final Marker marker;
    final LatLng position;

    PositionTask(final Marker marker, final LatLng position) {
        this.marker = marker;
        this.position = position;
    }

    @Override
    public void run() {
        final MarkerRenderer.State s = marker.renderer.state(marker.handle);
        // A null position fails here on the render thread, not where the task was built.
        s.lat = position.latitude;
        s.lng = position.longitude;
    }
}
