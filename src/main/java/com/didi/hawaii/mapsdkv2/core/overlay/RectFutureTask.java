/*
 * A render-thread query that reads a marker's screen corners and leaves them in result as a RectF.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import android.graphics.RectF;

import com.didi.hawaii.mapsdkv2.view.Task;

class RectFutureTask extends Task {
    final Marker marker;

    RectFutureTask(final Marker marker) {
        this.marker = marker;
    }

    @Override
    public void run() {
        final float[] corners = new float[4];
        marker.renderer.getCorners(marker.handle, corners);
        // Array entries 0 to 3 become left, top, right and bottom, in that order.
        result = new RectF(corners[0], corners[1], corners[2], corners[3]);
    }
}
