package com.didi.sdk.business.api;

/**
 * IM-side view of an order.
 */
public interface IMServiceProvider {

    interface OrderInfo {
        String getOrderId();
    }
}
