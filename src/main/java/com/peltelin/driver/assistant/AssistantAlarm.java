/*
 * Starts and stops push-connection monitoring for the app context through PushStateMonitor's
 * static calls, logging each step. The static monitor field only marks that monitoring was
 * started: start() cancels any earlier run first, and cancelAlarm() or stop() stop monitoring only
 * while that mark is set.
 */
package com.peltelin.driver.assistant;

import com.didi.sdk.foundation.push.didi.connection.PushStateMonitor;
import com.didi.sdk.business.api.AppContextProvider;
import com.peltelin.driver.sdk.log.DriverLogger;

public class AssistantAlarm {
    public static final String ACTION_GET2_DAYINFO = "action.get2.dayinfo";

    private static PushStateMonitor monitor;

    /**
     * 先取消已有的监控，再重新开始监控
     */
    public static void start() {
        DriverLogger.getInstance().log("AssistantReceiver::registAssistAlarm");
        cancelAlarm();
        monitor = new PushStateMonitor();
        PushStateMonitor.startMonitor(AppContextProvider.getInstance().getContext());
    }

    public static void cancelAlarm() {
        DriverLogger.getInstance().log("AssistantReceiver::cancelAssistAlarm");
        if (null != monitor) {
            PushStateMonitor.stopMonitor(AppContextProvider.getInstance().getContext());
            // Clearing the mark makes a repeated cancel do nothing but log.
            monitor = null;
        }
    }

    public static void stop() {
        cancelAlarm();
    }
}
