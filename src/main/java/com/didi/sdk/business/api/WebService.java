package com.didi.sdk.business.api;

/**
 * Web page service handed to the push SDK (WebServiceProvider).
 */
public final class WebService {
    private static final WebService INSTANCE = new WebService();

    public static WebService getInstance() {
        return INSTANCE;
    }
}
