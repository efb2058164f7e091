/*
 * Static registry of the network, log and API services shared across the SDK. LoginSdk.init fills
 * it, and until then each getter returns null. The setters overwrite without checks, so a later
 * init replaces earlier services and passing null clears one.
 */
package com.didi.unifylogin.base.seventyfiveiwojvam;

import com.didi.unifylogin.base.seventyfivenpmjxbw.LogPrinter;
import com.didi.unifylogin.base.net.ApiService;
import com.didi.unifylogin.base.net.NetService;

public class LoginServices {

    private static NetService netService;

    private static LogPrinter logger;

    private static ApiService apiService;

    public static NetService getNetService() {
        return netService;
    }

    public static void setNetService(NetService netService) {
        LoginServices.netService = netService;
    }

    public static LogPrinter getLogger() {
        return logger;
    }

    public static void setLogger(LogPrinter logger) {
        LoginServices.logger = logger;
    }

    public static ApiService getApiService() {
        return apiService;
    }

    public static void setApiService(ApiService apiService) {
        LoginServices.apiService = apiService;
    }
}
