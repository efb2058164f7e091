/*
 * Gson model of a new order, filled from the order object of a pull response by the SerializedName
 * keys. It implements OrderInfo, so the service provider, the driver filter and the cards all read
 * the same instance. The kind of order is not stored as separate booleans: isInstant and
 * isScheduled derive from mOrderType, and pinned, round trip, urgent and selected are bits of
 * mFlags.
 */
package com.didi.sdk.business.broadorder.model;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.OrderInfo;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A new order offered to the driver (pushed broad order or order-selector card).
 */
public class BroadOrder implements OrderInfo {
    /**
     * One bit of mFlags each, so several can be set at once: flags 5 means pinned and urgent, but
     * neither round trip nor selected.
     */
    public static final int FLAG_PINNED = 1;
    public static final int FLAG_ROUND_TRIP = 2;
    public static final int FLAG_URGENT = 4;
    public static final int FLAG_SELECTED = 8;

    @SerializedName("oid")
    public String mOid;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("is_vip")
    public boolean mVip;
    @SerializedName("status")
    public int mStatus;
    @SerializedName("passenger_count")
    public int mPassengerCount;
    @SerializedName("female_only")
    public boolean mFemaleOnly;
    /** 0: instant, 1: scheduled. */
    @SerializedName("order_type")
    public int mOrderType;
    @SerializedName("flags")
    public int mFlags;
    @SerializedName("is_speed")
    public boolean mIsSpeed;
    @SerializedName("from_order_selector")
    public boolean mFromHhOrderSelector;
    @SerializedName("start_poi")
    public MapServiceProvider.Poi mStartPoi;
    @SerializedName("end_poi")
    public MapServiceProvider.Poi mEndPoi;
    @SerializedName("remark")
    public String mRemark;
    @SerializedName("duration")
    public int mDuration;
    /**
     * Compared with the filter's first value by the driver order filter, and shown divided by 1000
     * on the order card.
     */
    @SerializedName("distance")
    public int mDistance;
    @SerializedName("mark_info")
    public BroadOrderMarkInfo mMarkInfo;
    @SerializedName("end_off_scene")
    public int mEndOffScene;
    @SerializedName("intercept_page_info")
    public JsonObject mInterceptPageInfo;

    public boolean isSpeedOrder() {
        return mIsSpeed;
    }

    public boolean isFromHhOrderSelector() {
        return mFromHhOrderSelector;
    }

    /**
     * Returns the same value as getId; both read mOid.
     */
    public String getOrderId() {
        return mOid;
    }

    @Override
    public String getId() {
        return mOid;
    }

    @Override
    public boolean isVip() {
        return mVip;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getOrderStatus() {
        return mStatus;
    }

    @Override
    public int getPassengerCount() {
        return mPassengerCount;
    }

    @Override
    public boolean isFemaleOnly() {
        return mFemaleOnly;
    }

    /**
     * Any mOrderType other than 0 or 1 makes both isInstant and isScheduled false.
     */
    @Override
    public boolean isInstant() {
        return mOrderType == 0;
    }

    /**
     * Each flag test masks a single bit, so other bits set in mFlags do not affect the result.
     */
    @Override
    public boolean isPinned() {
        return (mFlags & FLAG_PINNED) != 0;
    }

    @Override
    public boolean isScheduled() {
        return mOrderType == 1;
    }

    @Override
    public boolean isRoundTrip() {
        return (mFlags & FLAG_ROUND_TRIP) != 0;
    }

    @Override
    public boolean isUrgent() {
        return (mFlags & FLAG_URGENT) != 0;
    }

    @Override
    public boolean isSelected() {
        return (mFlags & FLAG_SELECTED) != 0;
    }

    @Override
    public MapServiceProvider.Poi getStartPoi() {
        return mStartPoi;
    }

    @Override
    public String getRemark() {
        return mRemark;
    }

    @Override
    public int getEstimatedDuration() {
        return mDuration;
    }

    @Override
    public int getDistance() {
        return mDistance;
    }

    @Override
    public MapServiceProvider.Poi getEndPoi() {
        return mEndPoi;
    }
}
