/*
 * Groups integer error code constants as interface fields, with no behavior.
 */
package com.peltelin.driver.errorcode;

public interface ErrorCodes {
    int CODE_110002 = 110002;

    int CODE_13004 = 13004;

    int CODE_13059 = 13059;

    int CODE_15000 = 15000;

    int CODE_13021 = 13021;
}
