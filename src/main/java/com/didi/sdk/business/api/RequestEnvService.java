package com.didi.sdk.business.api;

/**
 * Where the driver backend is. Its base url is one setting: the system property
 * driver.backend.url or setHostUrl (runs and tests point it at the backend stand-in on 127.0.0.1,
 * which is also the default); the API roots derive from it.
 */
public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private volatile String hostUrl = System.getProperty("driver.backend.url", "http://127.0.0.1:8090");

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String url) {
        hostUrl = url;
    }

    public String getApiV1DriverUrl() {
        return hostUrl + "/api/v1/driver/";
    }
}
