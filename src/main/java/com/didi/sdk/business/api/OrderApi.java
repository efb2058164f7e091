package com.didi.sdk.business.api;

/**
 * Order API view of an order.
 */
public interface OrderApi {

    interface Order {
        int getState();
    }
}
