package com.sdk.poibase;

/**
 * Settings of the POI base.
 */
public final class PoiBaseConfig {
    public static boolean debug;

    private PoiBaseConfig() {
    }
}
