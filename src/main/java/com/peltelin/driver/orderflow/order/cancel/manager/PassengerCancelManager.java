/*
 * Applies a passenger's cancel only to the order now in service, through a single eagerly created
 * instance.
 */
package com.peltelin.driver.orderflow.order.cancel.manager;

import com.peltelin.driver.orderflow.common.net.model.NOrderInfo;
import com.peltelin.driver.orderflow.ordercontrol.cancel.model.PassengerCancelData;
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;

/** Ends the serving order when its passenger cancels it. */
public class PassengerCancelManager {
    private static final PassengerCancelManager INSTANCE = new PassengerCancelManager();

    public static PassengerCancelManager getInstance() {
        return INSTANCE;
    }

    public void handleCancel(PassengerCancelData data) {
        NOrderInfo order = OrderControlManager.getInstance().getCurrentOrder();
        // The ids must match. A cancel with no data, no id or another order's id is ignored, and
        // so is any cancel that arrives while no order is served.
        if (data != null && order != null && data.orderId != null && data.orderId.equals(order.mOrderId)) {
            OrderControlManager.getInstance().cancelByPassenger(order);
        }
    }
}
