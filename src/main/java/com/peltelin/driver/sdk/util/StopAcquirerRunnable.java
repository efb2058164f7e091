/*
 * Runnable that calls stop() on the acquirer it was built with, so the stop can run on an
 * executor.
 */
package com.peltelin.driver.sdk.util;

class StopAcquirerRunnable implements Runnable {
    final Acquirer acquirer;
    StopAcquirerRunnable(Acquirer acquirer) {
        this.acquirer = acquirer;
    }

    @Override
    public void run() {
       acquirer.stop();
    }
}
