/*
 * Defines three int status constants with the consecutive values 0, 1 and 2.
 */
package com.didi.sdk.business.api.serving.seventyfiveiwojvam;

public interface ServingStatus {
    int STATUS_A = 0;
    int STATUS_B = 1;
    int STATUS_C = 2;
}
