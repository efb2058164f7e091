/*
 * Defines two int type codes: TYPE_A as 3 and TYPE_B as 4.
 */
package com.didi.sdk.business.api.broadorder.seventyfiveiwojvam;

public interface TypeConstants {

    int TYPE_A = 3;

    int TYPE_B = 4;

}
