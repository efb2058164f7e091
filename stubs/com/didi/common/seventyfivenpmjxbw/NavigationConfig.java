// Stand-in for the navigation engine's common config (outside code): the engine's API version.
package com.didi.common.seventyfivenpmjxbw;

public final class NavigationConfig {
    public static final int NAV_API_VERSION = 2;

    private NavigationConfig() {
    }

    public static int getNavApiVersion() {
        return NAV_API_VERSION;
    }
}
