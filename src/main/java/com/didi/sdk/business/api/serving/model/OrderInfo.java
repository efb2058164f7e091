/*
 * Gson maps the backend's oid, status, start_poi and end_poi JSON keys onto these fields through
 * SerializedName. A missing key leaves the field at its default, null or zero, and
 * OrderDetailService relies on that null to keep the points it already has.
 */
package com.didi.sdk.business.api.serving.model;

import com.didi.sdk.business.api.MapServiceProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A serving order as the backend describes it. */
public class OrderInfo implements Serializable {
    @SerializedName("oid")
    public String mOrderId;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("start_poi")
    public MapServiceProvider.Poi mStartPoi;
    @SerializedName("end_poi")
    public MapServiceProvider.Poi mEndPoi;

    public MapServiceProvider.Poi getStartPoi() {
        return mStartPoi;
    }

    public MapServiceProvider.Poi getEndPoi() {
        return mEndPoi;
    }
}
