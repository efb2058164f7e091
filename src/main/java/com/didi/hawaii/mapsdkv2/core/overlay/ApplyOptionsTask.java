/*
 * A render-thread task that copies every field of a marker's options into the renderer state for
 * its handle, in one step.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

class ApplyOptionsTask extends Task {
    final Marker marker;
    final Marker.Options options;

    ApplyOptionsTask(final Marker marker, final Marker.Options options) {
        this.marker = marker;
        this.options = options;
    }

    @Override
    public void run() {
        final MarkerRenderer.State s = marker.renderer.state(marker.handle);
        s.lat = options.latitude;
        s.lng = options.longitude;
        // A null texture is stored as the empty name rather than as null.
        s.texture = options.texture != null ? options.texture.getName() : "";
        s.anchorX = options.anchorX;
        s.anchorY = options.anchorY;
        s.scaleX = options.scaleX;
        s.scaleY = options.scaleY;
        s.offsetX = options.offsetX;
        s.offsetY = options.offsetY;
        s.width = options.width;
        s.height = options.height;
        s.rotation = options.rotation;
        s.visible = options.visible;
        // Bounds apply only when useBounds is set. Otherwise null clears any bounds set earlier.
        s.bounds = options.useBounds ? options.bounds : null;
    }
}
