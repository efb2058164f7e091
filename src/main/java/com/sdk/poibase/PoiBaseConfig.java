package com.sdk.poibase;

/**
 * Settings of the POI base: debug mode and the host its RPC services call.
 */
public final class PoiBaseConfig {
    public static boolean debug;
    public static String host = "http://127.0.0.1:8097";

    private PoiBaseConfig() {
    }
}
