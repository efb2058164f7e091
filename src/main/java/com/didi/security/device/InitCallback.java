/*
 * Receives one integer result code from the caller's initialization.
 */
package com.didi.security.device;

public interface InitCallback {
    void onResult(int code);
}
