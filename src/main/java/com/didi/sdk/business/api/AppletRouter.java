package com.didi.sdk.business.api;

/** Mini-program links: the app carries no mini-program container, so they are only logged. */
public final class AppletRouter {
    private static final AppletRouter INSTANCE = new AppletRouter();

    private AppletRouter() {
    }

    public static AppletRouter getInstance() {
        return INSTANCE;
    }

    public void openApplet(String url) {
        AppLogger.getInstance().warn("AppletRouter: no applet container for " + url);
    }
}
