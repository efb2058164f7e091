package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.broadorder.BroadOrderManager;
import com.didi.sdk.business.broadorder.model.BroadOrder;

/**
 * The new order the driver is being offered, read from the order cache.
 */
public final class BroadOrderService {
    private static final BroadOrderService INSTANCE = new BroadOrderService();

    public static BroadOrderService getInstance() {
        return INSTANCE;
    }

    public BroadOrder getCurrentOrder() {
        return BroadOrderManager.getInstance().getOrderCache().getBroadOrder();
    }
}
