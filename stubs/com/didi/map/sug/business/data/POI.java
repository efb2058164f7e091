// Stand-in for the map SUG SDK's search result: a place with its distance from the driver
// (meters, -1 when unknown).
package com.didi.map.sug.business.data;

import java.io.Serializable;

public class POI implements Serializable {
    public String name;
    public String address;
    public double lat;
    public double lng;
    public int distance = -1;

    public POI(String name, double lat, double lng, int distance) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
    }

    @Override
    public String toString() {
        return name;
    }
}
