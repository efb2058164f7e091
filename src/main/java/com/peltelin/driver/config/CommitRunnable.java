/*
 * Runnable that commits the given config's pending editor changes on whichever thread runs it.
 */
package com.peltelin.driver.config;

class CommitRunnable implements Runnable {
    final BaseConfig config;

    CommitRunnable(BaseConfig config) {
        super();
        this.config = config;
    }

    @Override
    public void run() {
        this.config.editor.commit();
    }
}
