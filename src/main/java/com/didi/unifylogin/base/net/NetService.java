package com.didi.unifylogin.base.net;

/**
 * Where the sign-in (passport) service is: its base url, read at each call.
 */
public interface NetService extends NetContract {
    String getBaseUrl();
}
