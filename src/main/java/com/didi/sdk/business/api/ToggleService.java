package com.didi.sdk.business.api;

/**
 * Toggle service handed to the push SDK (ToggleServiceProvider).
 */
public final class ToggleService {
    private static final ToggleService INSTANCE = new ToggleService();

    public static ToggleService getInstance() {
        return INSTANCE;
    }
}
