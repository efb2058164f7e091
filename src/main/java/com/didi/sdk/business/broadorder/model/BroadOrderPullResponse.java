package com.didi.sdk.business.broadorder.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A new order as the backend hands it out (pushed or pulled).
 */
public class BroadOrderPullResponse {
    @SerializedName("end_off_scene")
    public int mEndOffScene;
    @SerializedName("intercept_page_info")
    public JsonObject mInterceptPageInfo;
    @SerializedName("order")
    public BroadOrder mBroadOrder;
}
