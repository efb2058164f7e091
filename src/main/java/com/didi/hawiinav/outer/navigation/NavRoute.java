package com.didi.hawiinav.outer.navigation;

import com.didi.map.outer.model.LatLng;

import java.util.List;

/** A planned route: its points, the last one being the destination. */
public class NavRoute {
    private final List<LatLng> points;

    public NavRoute(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public LatLng getDestination() {
        return points == null || points.isEmpty() ? null : points.get(points.size() - 1);
    }
}
