/*
 * A render-thread task that sets a marker's texture name and anchor point in the renderer state
 * for the marker's handle.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

class AnchorTask extends Task {
    final Marker marker;
    final String texture;
    final float anchorX;
    final float anchorY;

    AnchorTask(final Marker marker, final String texture, final float anchorX, final float anchorY) {
        this.marker = marker;
        this.texture = texture;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    @Override
    public void run() {
        // The handle is read when the task runs, not when it is built.
        final MarkerRenderer.State s = marker.renderer.state(marker.handle);
        s.texture = texture;
        s.anchorX = anchorX;
        s.anchorY = anchorY;
    }
}
