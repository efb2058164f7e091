// Stand-in for the sign-in SDK's remote login settings (outside code): answers as set here.
package com.didi.unifylogin.api;

public final class LoginSettings {
    private static volatile boolean otherWayEnabled = true;

    private LoginSettings() {
    }

    public static boolean isOtherWayEnabled() {
        return otherWayEnabled;
    }

    public static void setOtherWayEnabled(boolean enabled) {
        otherWayEnabled = enabled;
    }
}
