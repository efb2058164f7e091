/*
 * Shared state for the serving module: an OrderCache with the latest OrderState (a broad order
 * plus a valid flag), whether the order page is showing, and the OrderDispatcher that shows a
 * broad order again. Every field is volatile, so a write on one thread is seen by readers on
 * others, but a read followed by a write is not atomic.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.broadorder.model.BroadOrder;

/**
 * Holds the order being served and who shows it again; the serving module sets the state, the
 * page flag and the dispatcher.
 */
public final class ServingService {

    private static final ServingService INSTANCE = new ServingService();

    private final OrderCache orderCache = new OrderCache();
    private volatile boolean orderPageShowing;
    /**
     * Starts as a no-op dispatcher, so getOrderDispatcher returns a usable object unless
     * setOrderDispatcher is handed null.
     */
    private volatile OrderDispatcher orderDispatcher = order -> { };

    public static ServingService getInstance() {
        return INSTANCE;
    }

    public OrderCache getOrderCache() {
        return orderCache;
    }

    public boolean isOrderPageShowing() {
        return orderPageShowing;
    }

    public void setOrderPageShowing(boolean showing) {
        orderPageShowing = showing;
    }

    public OrderDispatcher getOrderDispatcher() {
        return orderDispatcher;
    }

    public void setOrderDispatcher(OrderDispatcher dispatcher) {
        orderDispatcher = dispatcher;
    }

    public interface OrderDispatcher {
        void showBroadOrder(BroadOrder order);
    }

    public static final class OrderCache {
        /**
         * Null until the first setOrderState, so readers must check for null before calling
         * isValid.
         */
        private volatile OrderState orderState;

        public OrderState getOrderState() {
            return orderState;
        }

        public void setOrderState(OrderState state) {
            orderState = state;
        }
    }

    public static final class OrderState {
        private final BroadOrder broadOrder;
        private final boolean valid;

        public OrderState(BroadOrder broadOrder, boolean valid) {
            this.broadOrder = broadOrder;
            this.valid = valid;
        }

        public boolean isValid() {
            return valid;
        }

        public BroadOrder getBroadOrder() {
            return broadOrder;
        }
    }
}
