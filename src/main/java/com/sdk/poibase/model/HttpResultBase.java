package com.sdk.poibase.model;

/**
 * Base of the POI services' answers: error number and message.
 */
public class HttpResultBase {
    public int errno;
    public String errmsg;
}
