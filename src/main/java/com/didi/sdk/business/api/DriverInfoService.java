/*
 * Reads the signed-in driver's identity from the private "imconfig" preferences of the app
 * context, and keeps the listeners to sign-in changes. Each getter reads the preferences again on
 * every call, so nothing is cached and a new value shows at once. Several getters are aliases that
 * forward to one another.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in driver's identity, read from the config store files ImConfig ("imconfig") and
 * DriverInfoConfig ("driverInfo") keep it in.
 */
public final class DriverInfoService implements DriverInfoServiceProvider {
    public static final DriverInfoService instance = new DriverInfoService();

    private final CopyOnWriteArrayList<LoginStateChangedListener> loginListeners = new CopyOnWriteArrayList<>();

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return instance;
    }

    /**
     * Returns null both when the app context is not available yet and when the key is absent.
     */
    private static String imConfig(String key) {
        Context context = ContextProviderService.getInstance().getAppContext();
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences("imconfig", Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    /** The driver id; "0" when nobody is signed in. */
    public String getUid() {
        String uid = imConfig("new_driver_id");
        // Turns both null and the empty string into "0", so callers always get a non-null id.
        return TextUtils.isEmpty(uid) ? "0" : uid;
    }

    public String getDriverId() {
        return getUid();
    }

    public long getUserId() {
        try {
            // A stored id that is not a number, for example "abc", throws NumberFormatException
            // and gives 0, the same as nobody signed in.
            return Long.parseLong(getUid());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public long getAccountId() {
        return getUserId();
    }

    public String getPhone() {
        return imConfig("driver_phone");
    }

    public String getDriverPhoneNum() {
        return getPhone();
    }

    public String getTicket() {
        return imConfig("new_driver_ticket");
    }

    public String getToken() {
        return getTicket();
    }

    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        // addIfAbsent keeps a listener from being registered twice, so it hears each change once.
        loginListeners.addIfAbsent(listener);
    }

    /** Called by the sign-in flow when the driver signs in or out. */
    public void notifyLoginStateChanged(boolean loggedIn) {
        // Iterates a snapshot of the copy-on-write list, so a listener added during the loop is
        // not called this time.
        for (LoginStateChangedListener l : loginListeners) {
            l.onLoginStateChanged(loggedIn);
        }
    }
}
