/*
 * A render-thread task that replaces only a marker's texture name in the renderer state, leaving
 * the anchor and other fields as they were.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

class TextureTask extends Task {
    final Marker marker;
    final String texture;

    TextureTask(final Marker marker, final String texture) {
        this.marker = marker;
        this.texture = texture;
    }

    @Override
    public void run() {
        final MarkerRenderer.State s = marker.renderer.state(marker.handle);
        s.texture = texture;
    }
}
