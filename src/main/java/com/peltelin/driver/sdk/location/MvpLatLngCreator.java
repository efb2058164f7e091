package com.peltelin.driver.sdk.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <strong>LatLngCreator</strong>
 * 包内可见
 */

final class MvpLatLngCreator implements Parcelable.Creator<MvpLatLng> {

    /**
     * Create a LatLng from a parcel
     *
     * @param in parcel source
     */
    @Override public MvpLatLng createFromParcel(Parcel in) {
        // Reads fields in the order MvpLatLng writes them; the two must stay in step.
        return new MvpLatLng(in);
    }

    /**
     * Create a new array of the LatLng class
     *
     * @param size size of the array
     */
    @Override public MvpLatLng[] newArray(int size) {
        // Slots start null, as Parcelable.Creator requires.
        return new MvpLatLng[size];
    }

}
