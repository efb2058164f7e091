package com.didi.security.device.model;

/**
 * The outcome of a reporter POST: status 200 with the body, or -1 without one.
 */
public class HttpResult {
    public int statusCode;
    public String body;

    public static HttpResult create(String body) {
        HttpResult result = new HttpResult();
        result.statusCode = body != null ? 200 : -1;
        result.body = body;
        return result;
    }
}
