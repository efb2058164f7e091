/*
 * Shared constants: byte and colour masks, angles, time conversions in milliseconds, byte-size
 * multiples and a few fixed strings.
 */
package com.peltelin.driver.sdk.util;

public interface AppConstants {

    int BITS_PER_BYTE = 8;

    String DATA_PROVIDER_SUFFIX = ".provider.DATA_PROVIDER";

    int ALPHA_MASK = 0xFF << 24;
    int RED_MASK = 0xFF << 16;
    int GREEN_MASK = 0xFF << 8;

    int BYTE_MAX_VALUE = 0xFF;
    int UNSIGNED_BYTE_MASK = 0xFF;

    int DEGREES_180 = 180;

    int DEGREES_270 = 270;

    int DEGREES_360 = 360;
    int RIGHT_ANGLE = 90;

    long MILLIS_PER_SECOND_LONG = 1000L;
    int MILLIS_PER_SECOND = 1000;
    /**
     * The qualified forward reference to SIXTY is legal for interface constants: 60 * 1000 = 60000
     * ms.
     */
    long MILLIS_PER_MINUTE = AppConstants.SIXTY * MILLIS_PER_SECOND;
    int MINUTES_PER_HOUR = AppConstants.SIXTY;
    /**
     * 60 * 60000 = 3,600,000 ms; a day is then 24 * 3,600,000 = 86,400,000 ms.
     */
    long MILLIS_PER_HOUR = MINUTES_PER_HOUR * MILLIS_PER_MINUTE;
    int HOURS_PER_DAY = 24;
    long MILLIS_PER_DAY = HOURS_PER_DAY * MILLIS_PER_HOUR;

    int SIXTY = 60;
    int THIRTY_TWO = 32;
    int SIXTEEN = 16;
    int TWENTY_FOUR = 24;

    String PACKAGE_NAME = "com.didi.gf.driver";

    String EMPTY_STRING = "";

    int KILOBYTE = 1024;
    int MEGABYTE = KILOBYTE * KILOBYTE;
    /**
     * The long casts keep 1024^4 = 2^40 in TERABYTE from overflowing int.
     */
    long GIGABYTE = MEGABYTE * (long) KILOBYTE;
    long TERABYTE = GIGABYTE * (long) KILOBYTE;

    int THOUSAND = 1000;

}
