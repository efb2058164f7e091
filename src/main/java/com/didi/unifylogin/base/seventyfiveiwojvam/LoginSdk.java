/*
 * Single entry point for the SDK. Init copies the network, logger and API services from a
 * LoginConfig into the static LoginServices registry and sets the network debug flag. The log
 * methods forward to LoginLog.
 */
package com.didi.unifylogin.base.seventyfiveiwojvam;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.seventyfivenpmjxbw.LoginLog;
import com.didi.unifylogin.base.net.NetConfig;

public class LoginSdk {

    private LoginSdk() {
    }

    public static LoginSdk getInstance() {
        return Holder.INSTANCE;
    }

    public void init(@NonNull LoginConfig config) {
        LoginServices.setNetService(config.netService);
        LoginServices.setLogger(config.logger);
        LoginServices.setApiService(config.apiService);
        NetConfig.setDebug(config.debug);
    }

    public void log(String log) {
        LoginLog.getInstance().log(log);
    }

    public void log(String tag, String log) {
        LoginLog.getInstance().log(tag + " : " + log);
    }

    /**
     * The holder creates the instance on the first getInstance call, and class initialization
     * makes that creation thread-safe.
     */
    private static class Holder {
        private static final LoginSdk INSTANCE = new LoginSdk();
    }

}
