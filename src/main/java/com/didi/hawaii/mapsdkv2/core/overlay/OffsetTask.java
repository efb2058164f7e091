/*
 * A render-thread task that writes a marker's float offset into the renderer state for its handle.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import android.graphics.PointF;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

class OffsetTask extends Task {
    final Marker marker;
    final PointF offset;

    OffsetTask(final Marker marker, final PointF offset) {
        this.marker = marker;
        this.offset = offset;
    }

    @Override
    public void run() {
        final MarkerRenderer.State s = marker.renderer.state(marker.handle);
        // The PointF is read when the task runs, not when it was posted.
        s.offsetX = offset.x;
        s.offsetY = offset.y;
    }
}
