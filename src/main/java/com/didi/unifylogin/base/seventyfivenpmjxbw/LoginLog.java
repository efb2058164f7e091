/*
 * Singleton logger that puts "[ LoginSDK ] " in front of each message and hands it to the printer
 * registered in LoginServices. Messages are dropped while no printer is set.
 */
package com.didi.unifylogin.base.seventyfivenpmjxbw;

import com.didi.unifylogin.base.seventyfiveiwojvam.LoginServices;

public final class LoginLog {

    private LoginLog() {
    }

    public static LoginLog getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void log(String log) {
        // The printer is read on every call, so a logger that init sets later takes effect at
        // once.
        LogPrinter printer = LoginServices.getLogger();
        if (printer != null) {
            printer.print("[ LoginSDK ] " + log);
        }
    }

    private static class Holder {
        private static final LoginLog INSTANCE = new LoginLog();
    }
}
