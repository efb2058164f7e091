package com.didi.greatwall.frame.http;

/**
 * The gateway's envelope: a transport code (0 ok) and the business data.
 */
public class GreatWallResponse<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GreatWallResponse{code=" + code + ", data=" + data + "}";
    }
}
