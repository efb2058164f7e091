/*
 * Defines two int state values: ON as 1 and OFF as 0.
 */
package com.didi.sdk.business.api.broadorder.seventyfiveiwojvam;

public interface StateConstants {

    int ON = 1;

    int OFF = 0;

}
