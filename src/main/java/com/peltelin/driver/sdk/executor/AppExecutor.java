/*
 * A single daemon thread named "app-executor" runs the submitted tasks one at a time, in the order
 * they were submitted. The singleton is created eagerly.
 */
package com.peltelin.driver.sdk.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor: one daemon thread, tasks in order.
 */
public final class AppExecutor {
    private static final AppExecutor INSTANCE = new AppExecutor();
    /**
     * The daemon flag keeps this thread from holding the process open; nothing here ever shuts the
     * executor down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "app-executor");
        t.setDaemon(true);
        return t;
    });

    public static AppExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
