/*
 * Holds plain int result constants. RESULT_CANCELED is the only negative value among them.
 */
package com.didi.sdk.business.api.serving.seventyfiveiwojvam;

public interface Result {
    int RESULT_SUCCESS = 1;
    int RESULT_FAILURE = 2;
    int RESULT_CANCELED = -2;
    int RESULT_PENDING = 4;

    int RESULT_YEAR = 2011;
    int RESULT_UNKNOWN = 1025;
}
