/*
 * A render-thread task that writes a marker's whole-pixel offset into pixelX and pixelY, separate
 * from the float offset.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import android.graphics.Point;

import com.didi.hawaii.mapsdkv2.jni.MarkerRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

class PixelOffsetTask extends Task {
    final Marker marker;
    final Point offset;

    PixelOffsetTask(final Marker marker, final Point offset) {
        this.marker = marker;
        this.offset = offset;
    }

    @Override
    public void run() {
        final MarkerRenderer.State s = marker.renderer.state(marker.handle);
        // Point holds ints, so this offset is always in whole pixels.
        s.pixelX = offset.x;
        s.pixelY = offset.y;
    }
}
