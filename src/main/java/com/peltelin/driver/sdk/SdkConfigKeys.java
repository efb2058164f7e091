package com.peltelin.driver.sdk;

/**
 * Base of the driver app's preference and toggle key sets.
 */
public interface SdkConfigKeys {
}
