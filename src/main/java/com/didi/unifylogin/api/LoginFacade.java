package com.didi.unifylogin.api;

import com.didi.sdk.business.api.DriverInfoService;

/**
 * Sign-in facade: its store gives the signed-in driver's ticket.
 */
public final class LoginFacade {
    private static final Store STORE = new Store();

    private LoginFacade() {
    }

    /** The sign-in store. */
    public static Store getStore() {
        return STORE;
    }

    public static final class Store {
        /** The ticket (token) of the signed-in driver; null when nobody is signed in. */
        public String getTicket() {
            return DriverInfoService.getInstance().getTicket();
        }
    }
}
