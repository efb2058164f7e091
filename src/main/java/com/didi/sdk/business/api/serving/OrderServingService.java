package com.didi.sdk.business.api.serving;

/**
 * Order serving service handed to the push SDK (OrderServingServiceProvider).
 */
public final class OrderServingService {
    private static final OrderServingService INSTANCE = new OrderServingService();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }
}
