/*
 * Holds an overlay's centre as a reusable latitude/longitude pair and compares it to a LatLng by
 * exact equality.
 */
package com.didi.hawaii.mapsdkv2.core;

import com.didi.map.outer.model.LatLng;

/**
 * The geographic centre of an overlay.
 */
public class Center {
    public static class Mutable {
        private double latitude;
        private double longitude;

        public void set(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public void set(LatLng latLng) {
            set(latLng.latitude, latLng.longitude);
        }

        public boolean isSame(LatLng latLng) {
            // Uses exact double comparison, so a null LatLng or any difference, however small,
            // counts as not the same.
            return latLng != null && latLng.latitude == latitude && latLng.longitude == longitude;
        }

        public LatLng getLatLng() {
            // Builds a new LatLng on each call.
            return new LatLng(latitude, longitude);
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
