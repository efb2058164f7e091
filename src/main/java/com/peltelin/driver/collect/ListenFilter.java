package com.peltelin.driver.collect;

import com.didi.sdk.business.api.broadorder.model.FilterInfo;
import com.didi.sdk.business.api.broadorder.model.OrderInfo;

/**
 * Gives the driver's listening state for a coordinate report; null when it has none.
 */
public interface ListenFilter {
    FilterInfo getFilterInfo(OrderInfo order);
}
