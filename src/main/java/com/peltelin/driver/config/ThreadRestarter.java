/*
 * Replaces ConfigImpl's worker thread. A live thread is first told to stop its loop and then
 * interrupted, with any exception swallowed. In every case a fresh WorkerThread is created and
 * started, and a missing or dead thread is simply replaced.
 */
package com.peltelin.driver.config;

class ThreadRestarter implements Runnable {

    final ConfigImpl owner;

    ThreadRestarter(ConfigImpl configImpl) {
        super();
        this.owner = configImpl;
    }

    @Override
    public void run() {
        if (this.owner.workerThread != null && this.owner.workerThread.isAlive()) {
            if (this.owner.workerThread != null) {
                if (this.owner.workerThread.isAlive()) {
                    try {
                        this.owner.workerThread.stopLoop();
                        this.owner.workerThread.interrupt();
                    } catch (Exception e) {
                    }
                }

                this.owner.workerThread = this.owner.new WorkerThread();
                this.owner.workerThread.start();
            }

        } else {
            this.owner.workerThread = this.owner.new WorkerThread();
            this.owner.workerThread.start();
        }
    }
}
