/*
 * Holds one angle; running it applies the angle to the marker's own renderer handle, and does
 * nothing for a marker with a positive sharedId.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import com.didi.hawaii.mapsdkv2.view.Task;

class RotationTask extends Task {

    final float angle;
    final Marker marker;

    RotationTask(final Marker marker, final float angle) {
        this.marker = marker;
        this.angle = angle;
    }

    @Override
    public void run() {
        if (marker.sharedId > 0) return;
        marker.renderer.setRotation(marker.handle, angle);
    }
}
