package com.didi.unifylogin.base.net;

/**
 * Marker of the login SDK's service contracts.
 */
public interface NetContract {
}
