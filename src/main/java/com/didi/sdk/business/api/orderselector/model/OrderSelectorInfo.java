package com.didi.sdk.business.api.orderselector.model;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;

/**
 * Order view combining IM and order API contracts with pre-finish state and non-null pickup and
 * destination points.
 */
public interface OrderSelectorInfo extends IMServiceProvider.OrderInfo, OrderApi.Order {
    boolean isPreFinished();

    /**
     * Gets the pickup {@link MapServiceProvider.Poi POI}.
     *
     * @return the pickup {@link MapServiceProvider.Poi POI}.
     */
    @NonNull
    MapServiceProvider.Poi getPickupPoi();

    /**
     * Gets the destination {@link MapServiceProvider.Poi POI}.
     *
     * @return the destination {@link MapServiceProvider.Poi POI}.
     */
    @NonNull
    MapServiceProvider.Poi getDestinationPoi();

}
