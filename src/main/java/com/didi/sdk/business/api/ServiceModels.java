package com.didi.sdk.business.api;

import com.didi.sdk.business.api.broadorder.seventyfiveiwojvam.FilterConfig;
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider;

import java.util.List;

/**
 * Models handed out by the broad-order and order-selector service APIs.
 */
public final class ServiceModels {

    private ServiceModels() {
    }

    /** The order filter in force and whether it is switched on. */
    public static final class FilteringInfo {
        public final FilterConfig config;
        public final boolean filtering;

        public FilteringInfo(FilterConfig config, boolean filtering) {
            this.config = config;
            this.filtering = filtering;
        }
    }

    /** The order selector's tabs and refresh interval. */
    public static final class Config {
        public final List<OrderSelectorServiceProvider.Tab> tabs;
        public final long refreshIntervalMs;

        public Config(List<OrderSelectorServiceProvider.Tab> tabs, long refreshIntervalMs) {
            this.tabs = tabs;
            this.refreshIntervalMs = refreshIntervalMs;
        }
    }
}
