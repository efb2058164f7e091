/*
 * Defines three int mode constants with the consecutive values 0, 1 and 2.
 */
package com.didi.sdk.business.api.serving.seventyfiveiwojvam;

public interface ServingModes {
    int MODE_A = 0;
    int MODE_B = 1;
    int MODE_C = 2;
}
