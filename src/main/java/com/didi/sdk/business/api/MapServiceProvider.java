package com.didi.sdk.business.api;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Map-side types shared by the order modules: a point of interest and a distance check.
 */
public interface MapServiceProvider {

    class Poi implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("address")
        public String address;
        @SerializedName("lat")
        public double latitude;
        @SerializedName("lng")
        public double longitude;
    }

    interface DistanceFilter {
        boolean onFilterDistance(Context context, int distance, int requestCode);
    }
}
