/*
 * Gives one shared OrderSelectorServiceProvider that forwards each call to an implementation
 * looked up through ServiceLoader when the single instance is built. If that lookup yields null,
 * show does nothing and getConfig returns null instead of throwing.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.ServiceModels;

public final class OrderSelectorProxy implements OrderSelectorServiceProvider {
    private final OrderSelectorServiceProvider delegate;

    private OrderSelectorProxy() {
        delegate = com.didichuxing.foundation.service.ServiceLoader.load(
                OrderSelectorServiceProvider.class).get();
    }

    public static final OrderSelectorProxy getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final void show(int pageType, Context context, String orderId, String pickupAddress,
                           String destinationAddress, String tabId) {
        if (delegate != null) {
            delegate.show(pageType, context, orderId, pickupAddress, destinationAddress, tabId);
        }
    }

    @Override
    public final ServiceModels.Config getConfig() {
        return delegate != null ? delegate.getConfig() : null;
    }

    /**
     * Lazy holder idiom: the JVM loads Holder only on the first getInstance call, so the service
     * lookup runs once, and class initialization makes that thread-safe without locks.
     */
    private static final class Holder {
        static final OrderSelectorProxy INSTANCE = new OrderSelectorProxy();
    }
}
