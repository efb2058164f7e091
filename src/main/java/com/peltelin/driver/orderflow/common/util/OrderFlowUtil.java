/*
 * Answers from any thread whether an order is in service by reading OrderControlManager's volatile
 * current order.
 */
package com.peltelin.driver.orderflow.common.util;

import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager;

public final class OrderFlowUtil {
    /** An order is being served. */
    public static boolean isInOrderFlow() {
        return OrderControlManager.getInstance().getCurrentOrder() != null;
    }
}
