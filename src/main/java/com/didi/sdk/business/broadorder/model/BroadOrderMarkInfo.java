package com.didi.sdk.business.broadorder.model;

import com.google.gson.annotations.SerializedName;

/**
 * The tag image shown on an order card.
 */
public class BroadOrderMarkInfo {
    @SerializedName("mark_image_url")
    public String markImageUrl;
}
