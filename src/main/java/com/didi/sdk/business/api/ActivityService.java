package com.didi.sdk.business.api;

/**
 * Activity service handed to the push SDK (ActivityServiceProvider).
 */
public final class ActivityService {
    private static final ActivityService INSTANCE = new ActivityService();

    public static ActivityService getInstance() {
        return INSTANCE;
    }
}
