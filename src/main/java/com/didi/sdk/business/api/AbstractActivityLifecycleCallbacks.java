package com.didi.sdk.business.api;

/**
 * Activity lifecycle callbacks with empty bodies (the name some callers use).
 */
public abstract class AbstractActivityLifecycleCallbacks extends SimpleActivityLifecycleCallbacks {
}
