/*
 * Integer codes for upload modes. The ALT constants repeat 1 and 2, so they compare equal to
 * MODE_ONE and MODE_TWO.
 */
package com.peltelin.driver.collect;

/**
 * 坐标流上报模式状态定义
 */
public interface CollectMode {
    int MODE_NONE = 0;
    int MODE_ONE = 1;
    int MODE_ONE_ALT = 1;
    int MODE_TWO = 2;
    int MODE_TWO_ALT = 2;
    int MODE_THREE = 3;
    int MODE_FOUR = 4;
    int MODE_FIVE = 5;
    int MODE_SIX = 6;
    int MODE_CALLING = 1001;
}
