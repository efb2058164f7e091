/*
 * Singleton holding one OrderDetailService and one OrderStore for callers of the serving API;
 * OrderStore answers lookups by id from the single current order in OrderControlManager.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.model.OrderInfo;
import com.peltelin.driver.orderflow.common.net.model.NOrderInfo;
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;

/** The serving API: the orders in service and their details from the backend. */
public final class OrderServing {
    private static final OrderServing INSTANCE = new OrderServing();

    private final OrderDetailService orderDetailService = new OrderDetailService();
    private final OrderStore orderStore = new OrderStore();

    public static OrderServing getInstance() {
        return INSTANCE;
    }

    public OrderDetailService getOrderDetailService() {
        return orderDetailService;
    }

    public OrderStore getOrderStore() {
        return orderStore;
    }

    /** The orders in service, by id. */
    public static final class OrderStore {
        public OrderInfo getOrder(String oid) {
            NOrderInfo order = OrderControlManager.getInstance().getCurrentOrder();
            // Only the current order can be found: any other id, a null id or no current order
            // gives null. Returning the NOrderInfo as an OrderInfo means it is a kind of that
            // model.
            return order != null && oid != null && oid.equals(order.mOrderId) ? order : null;
        }
    }
}
