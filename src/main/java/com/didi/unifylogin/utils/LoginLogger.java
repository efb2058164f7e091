/*
 * Sends login log lines to the login SDK's own log method.
 */
package com.didi.unifylogin.utils;

import com.didi.unifylogin.base.seventyfiveiwojvam.LoginSdk;

public final class LoginLogger {
    private LoginLogger() {
    }

    public static void log(String msg) {
        LoginSdk.getInstance().log(msg);
    }
}
