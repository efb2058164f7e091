/*
 * Holds the settings that LoginSdk.init copies: a debug flag, false by default, and the network,
 * log and API services.
 */
package com.didi.unifylogin.base.seventyfiveiwojvam;

import com.didi.unifylogin.base.seventyfivenpmjxbw.LogPrinter;
import com.didi.unifylogin.base.net.ApiService;
import com.didi.unifylogin.base.net.NetService;

public class LoginConfig {

    public boolean debug = false;

    public NetService netService;

    public LogPrinter logger;

    public ApiService apiService;
}
