/*
 * An immutable latitude/longitude pair that travels in a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order: latitude, then longitude.
 */
package com.peltelin.driver.sdk.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A latitude/longitude pair.
 */
public class MvpLatLng implements Parcelable {
    public static final Parcelable.Creator<MvpLatLng> CREATOR = new MvpLatLngCreator();

    public final double latitude;
    public final double longitude;

    public MvpLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    MvpLatLng(Parcel in) {
        // Java evaluates arguments left to right, so the first read double becomes the latitude,
        // matching the write order.
        this(in.readDouble(), in.readDouble());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public String toString() {
        return "MvpLatLng{" + latitude + "," + longitude + "}";
    }
}
