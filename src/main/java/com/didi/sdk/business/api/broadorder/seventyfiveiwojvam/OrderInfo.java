/*
 * Declares read-only accessors for one order's id, status, flags, counts, route measures and start
 * and end points; both points are marked @NonNull, so implementations must always return them.
 */
package com.didi.sdk.business.api.broadorder.seventyfiveiwojvam;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.MapServiceProvider;

public interface OrderInfo {

    String getId();

    boolean isVip();

    String getTitle();

    int getOrderStatus();

    int getPassengerCount();

    boolean isFemaleOnly();

    boolean isInstant();

    boolean isPinned();

    boolean isScheduled();

    boolean isRoundTrip();

    boolean isUrgent();

    boolean isSelected();

    @NonNull
    MapServiceProvider.Poi getStartPoi();

    String getRemark();

    int getEstimatedDuration();

    int getDistance();

    @NonNull
    MapServiceProvider.Poi getEndPoi();


    final int TYPE_TWO = 2;

}
