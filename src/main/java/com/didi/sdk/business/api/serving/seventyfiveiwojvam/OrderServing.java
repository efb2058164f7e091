package com.didi.sdk.business.api.serving.seventyfiveiwojvam;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;

/**
 * Serving order view; each status query reports whether the order reached that state.
 */
public interface OrderServing extends IMServiceProvider.OrderInfo, OrderApi.Order {
    int STATE_NONE = 0;
    int STATE_READY = 1;
    /**
     * STATE_ACTIVE has the same value as STATE_READY, so getState() cannot tell them apart.
     */
    int STATE_ACTIVE = 1;

    /**
     * Gets the serving callback.
     *
     * @return the serving callback.
     */
    OrderServing.Callback getCallback();

    /**
     * Answers whether the order status changed to pre finished.
     *
     * @return {@code true} if order status changed to pre finished, {@code false} otherwise.
     */
    boolean isPreFinished();

    /**
     * Answers whether the order status changed to payed.
     *
     * @return {@code true} if order status changed to payed, {@code false} otherwise.
     */
    boolean isPaid();

    /**
     * Answers whether the order status changed to committed.
     *
     * @return {@code true} if order status changed to committed, {@code false} otherwise.
     */
    boolean isCommitted();

    /**
     * Answers whether the order status changed to dispatching.
     *
     * @return {@code true} if order status changed to dispatching, {@code false} otherwise.
     */
    boolean isDispatching();

    /**
     * Answers whether the order status changed to set off.
     *
     * @return {@code true} if order status changed to set off, {@code false} otherwise.
     */
    boolean isNavigating();

    /**
     * Answers whether the order status changed to arrived.
     *
     * @return {@code true} if order status changed to arrived, {@code false} otherwise.
     */
    boolean isArrived();

    /**
     * Answers whether the order status changed to waiting.
     *
     * @return {@code true} if order status changed to waiting, {@code false} otherwise.
     */
    boolean isWaiting();

    /**
     * Answers whether the order status changed to picked up.
     *
     * @return {@code true} if order status changed to picked up, {@code false} otherwise.
     */
    boolean isPickedUp();

    /**
     * Answers whether the order status changed to abnormal.
     *
     * @return {@code true} if order status changed to abnormal, {@code false} otherwise.
     */
    boolean isAbnormal();

    /**
     * Answers whether the order status changed to finished.
     *
     * @return {@code true} if order status changed to finished, {@code false} otherwise.
     */
    boolean isFinished();

    /**
     * Answers whether the order status changed to completed.
     *
     * @return {@code true} if order status changed to completed, {@code false} otherwise.
     */
    boolean isCompleted();

    /**
     * Answers whether the order status changed to canceled.
     *
     * @return {@code true} if order status changed to canceled, {@code false} otherwise.
     */
    boolean isCanceled();

    /**
     * Answers whether the order status changed to reassigned.
     *
     * @return {@code true} if order status changed to reassigned, {@code false} otherwise.
     */
    boolean isReassigned();

    /**
     * Answers whether the order status changed to refunded.
     *
     * @return {@code true} if order status changed to refunded, {@code false} otherwise.
     */
    boolean isRefunded();

    /**
     * Answers whether the order status changed to timeout.
     *
     * @return {@code true} if order status changed to timeout, {@code false} otherwise.
     */
    boolean isTimeout();

    /**
     * Gets the pay status.
     *
     * @return the pay status.
     */
    int getPayStatus();

    /**
     * Answers whether the order status changed to driver online.
     *
     * @return {@code true} if order status changed to driver online, {@code false} otherwise.
     */
    boolean isDriverOnline();

    /**
     * Gets the order serving state.
     *
     * @return the order serving state.
     */
    @Override
    int getState();

    /**
     * Gets the order identifier.
     *
     * @return the order identifier.
     */
    String getOrderId();

    /**
     * Gets the serving type.
     *
     * @return the serving type.
     */
    int getServingType();

    /**
     * Gets the start {@link MapServiceProvider.Poi POI}.
     *
     * @return the start {@link MapServiceProvider.Poi POI}.
     */
    MapServiceProvider.Poi getStartPoi();

    /**
     * Gets the end {@link MapServiceProvider.Poi POI}.
     *
     * @return the end {@link MapServiceProvider.Poi POI}.
     */
    MapServiceProvider.Poi getEndPoi();

    /**
     * Order serving callback that provides serving status.
     */
    interface Callback {
        /**
         * Gets the serving callback timestamp.
         *
         * @return the serving callback timestamp.
         */
        long getTimestamp();

        /**
         * Answers whether the order serving callback is enabled.
         *
         * @return {@code true} if the order serving callback is enabled, {@code false} otherwise.
         */
        boolean isEnabled();
    }
}
