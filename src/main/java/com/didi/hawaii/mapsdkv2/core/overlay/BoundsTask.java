/*
 * A render-thread task that sets a marker's texture and copies the marker's bounds into the
 * renderer state.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import com.didi.hawaii.mapsdkv2.core.Texture;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

class BoundsTask extends Task {
    final Marker marker;
    final Texture texture;

    BoundsTask(final Marker marker, final Texture texture) {
        this.marker = marker;
        this.texture = texture;
    }

    @Override
    public void run() {
        final MarkerRenderer.State s = marker.renderer.state(marker.handle);
        s.texture = texture != null ? texture.getName() : "";
        // marker.bounds is read when the task runs, not when it was posted.
        s.bounds = marker.bounds;
    }
}
