/*
 * Fixed frame names usable as GeneratorRegistry keys; KEY_LOCATION equals the name BaseLocation
 * reports.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface FrameworkKeys {
    String KEY_SYSTEM = "FRAMEWORK_SYSTEM";
    String KEY_BUILD = "FRAMEWORK_BUILD";
    String KEY_DEVICE = "FRAMEWORK_DEVICE";
    String KEY_USER = "FRAMEWORK_USER";
    String KEY_APP = "FRAMEWORK_APP";
    String KEY_LOCATION = "FRAMEWORK_LOCATION";
}
