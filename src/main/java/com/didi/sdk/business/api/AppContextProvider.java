/*
 * Singleton that forwards both lookups to ContextProviderService, so both return the Application
 * that service was given by init, or null before it.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/**
 * The application context, from {@link ContextProviderService}.
 */
public final class AppContextProvider {
    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        // Always the Application, never an activity, whichever activity is current.
        return ContextProviderService.getInstance().getAppContext();
    }

    public Application getApplication() {
        return ContextProviderService.getInstance().getApp();
    }
}
