/*
 * A render-thread task that writes a marker's integer width and height into the renderer state for
 * its handle.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

class SizeTask extends Task {
    final Marker marker;
    final int width;
    final int height;

    SizeTask(final Marker marker, final int width, final int height) {
        this.marker = marker;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Both values are fixed when the task is built.
        final MarkerRenderer.State s = marker.renderer.state(marker.handle);
        s.width = width;
        s.height = height;
    }
}
