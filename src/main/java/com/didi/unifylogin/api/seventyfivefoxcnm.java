package com.didi.unifylogin.api;

import com.didi.sdk.business.api.DriverInfoService;

/**
 * Sign-in facade: its store gives the signed-in driver's ticket.
 */
public final class seventyfivefoxcnm {
    private static final Store STORE = new Store();

    private seventyfivefoxcnm() {
    }

    /** The sign-in store. */
    public static Store seventyfivenpmjxbw() {
        return STORE;
    }

    public static final class Store {
        /** The ticket (token) of the signed-in driver; null when nobody is signed in. */
        public String seventyfiveursotqxsq() {
            return DriverInfoService.getInstance().getTicket();
        }
    }
}
