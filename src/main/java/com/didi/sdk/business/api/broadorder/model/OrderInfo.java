package com.didi.sdk.business.api.broadorder.model;

import java.io.Serializable;

/**
 * The order a coordinate report is about: its product line code.
 */
public class OrderInfo implements Serializable {
    public int code;

    public int getCode() {
        return code;
    }
}
