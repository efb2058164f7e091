/*
 * Declares a single-method contract whose verify call reports a boolean result.
 */
package com.didi.sdk.business.api.broadorder;

public interface Verifier {

        boolean verify();
}
