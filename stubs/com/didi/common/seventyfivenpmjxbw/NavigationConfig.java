// Stand-in for the navigation engine's common config (outside code): the engine's API version.
package com.didi.common.seventyfivenpmjxbw;

public final class seventyfiveiwojvam_2 {
    public static final int NAV_API_VERSION = 2;

    private seventyfiveiwojvam_2() {
    }

    public static int getNavApiVersion() {
        return NAV_API_VERSION;
    }
}
