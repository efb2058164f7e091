/*
 * Declares a mutable filter setting with a mode, three numbered values and an extra value, whose
 * setters return the config for chaining, plus shared int codes.
 */
package com.didi.sdk.business.api.broadorder.seventyfiveiwojvam;

public interface FilterConfig {

    /**
     * Getters return Integer, so they may return null, as FilterConfigImpl does after reset.
     */
    Integer getMode();
    FilterConfig setMode(int mode);

    Integer getFirstValue();
    FilterConfig setFirstValue(int firstValue);
    FilterConfig setSecondValue(int secondValue);
    FilterConfig setThirdValue(int thirdValue);
    Integer getSecondValue();
    Integer getThirdValue();

    Integer getExtraValue();
    FilterConfig setExtraValue(int extraValue);

    FilterConfig reset();

    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;

    /**
     * TYPE_ONE_A and TYPE_ONE_B both equal 1, and the two TYPE_TWO constants both equal 2, so a
     * value check can't tell either pair apart.
     */
    int TYPE_ZERO = 0;
    int TYPE_ONE_A = 1;
    int TYPE_ONE_B = 1;
    int TYPE_TWO_A = 2;
    int TYPE_TWO_B = 2;
    int TYPE_THREE = 3;
    int TYPE_FOUR = 4;
    int TYPE_FIVE = 5;
    int TYPE_SIX = 6;

}
