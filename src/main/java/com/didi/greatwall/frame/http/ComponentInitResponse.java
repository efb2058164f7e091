package com.didi.greatwall.frame.http;

/**
 * A component's clean exit.
 */
public class ComponentInitResponse {
    public int code;
}
