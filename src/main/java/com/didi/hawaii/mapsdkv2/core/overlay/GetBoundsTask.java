/*
 * A render-thread query of a marker's bounds. It leaves null in result when the handle no longer
 * exists.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import com.didi.hawaii.mapsdkv2.view.Task;

class GetBoundsTask extends Task {
    final Marker marker;

    GetBoundsTask(final Marker marker) {
        this.marker = marker;
    }

    @Override
    public void run() {
        result = marker.renderer.exists(marker.handle) ? marker.renderer.getBounds(marker.handle) : null;
    }
}
