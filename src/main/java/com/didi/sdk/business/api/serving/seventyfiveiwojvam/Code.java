/*
 * Holds plain int constants with no behavior. CODE_OK, CODE_FAIL and CODE_TIMEOUT have the
 * distinct single-bit values 1, 2 and 4.
 */
package com.didi.sdk.business.api.serving.seventyfiveiwojvam;

public interface Code {
    int CODE_OK = 1;
    int CODE_FAIL = 2;
    int CODE_TIMEOUT = 4;

    int CODE_YEAR = 2011;
    int CODE_MAY = 5;
    int CODE_JULY = 7;
    int CODE_AUGUST = 8;
    int CODE_NOVEMBER = 11;
    int CODE_DECEMBER = 12;
}
