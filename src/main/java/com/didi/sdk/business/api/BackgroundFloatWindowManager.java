package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceFinder;

/** Finds the float window service registered by SPI. */
public final class BackgroundFloatWindowManager {
    public static BackgroundFloatWindowServiceProvider getService() {
        return ServiceFinder.lookup(BackgroundFloatWindowServiceProvider.class).get();
    }
}
