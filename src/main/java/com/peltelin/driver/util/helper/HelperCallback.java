package com.peltelin.driver.util.helper;

/** Callbacks of the order-flow helpers. */
public interface HelperCallback {
    /** What the helpers ask of the slide bar. */
    interface Listener {
        boolean isSlid();

        void setRange(int rangeKm, int level);
    }
}
