/*
 * A render-thread task that sets a marker's horizontal and vertical scale in the renderer state.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import android.graphics.PointF;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

class ScaleTask extends Task {
    final Marker marker;
    final PointF scale;

    ScaleTask(final Marker marker, final PointF scale) {
        this.marker = marker;
        this.scale = scale;
    }

    @Override
    public void run() {
        final MarkerRenderer.State s = marker.renderer.state(marker.handle);
        // x sets the horizontal scale and y sets the vertical scale.
        s.scaleX = scale.x;
        s.scaleY = scale.y;
    }
}
