package com.didi.hawaii.mapsdkv2.common;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;

/**
 * Web Mercator projection between coordinates and the map's world pixels.
 */
public final class CoordinateUtil {
    /** World width in pixels at the renderer's base zoom (256 * 2^8). */
    public static final double WORLD_SIZE = 256d * (1 << 8);

    private CoordinateUtil() {
    }

    /** Projects latLng into out (a new point when out is null). */
    public static DoublePoint latLngToPixel(LatLng latLng, DoublePoint out) {
        final DoublePoint p = out != null ? out : new DoublePoint();
        final double sin = Math.sin(Math.toRadians(latLng.latitude));
        p.x = (latLng.longitude / 360d + 0.5d) * WORLD_SIZE;
        p.y = (0.5d - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD_SIZE;
        return p;
    }

}
