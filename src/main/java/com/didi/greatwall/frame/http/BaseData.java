/*
 * Plain holder for a gateway reply's code and message, printable for logs.
 */
package com.didi.greatwall.frame.http;

public class BaseData {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "BaseData{code=" + code + ", msg=" + msg + "}";
    }
}
