/*
 * Declares the callback through which sign-in and sign-out are reported.
 */
package com.didi.sdk.business.api;

/**
 * The signed-in driver's identity.
 */
public interface DriverInfoServiceProvider {
    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean loggedIn);
    }
}
