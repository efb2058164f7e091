// Stand-in for the maker's location SDK update option (com.didichuxing.bigdata.dp.locsdk).
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocationUpdateOption {
    /** Update interval modes, in milliseconds. */
    public enum IntervalMode {
        HIGH_FREQUENCY(1000), NORMAL(3000), LOW_FREQUENCY(9000), BATTERY_SAVE(36000);

        private final long millis;

        IntervalMode(long millis) {
            this.millis = millis;
        }

        /** The interval in milliseconds. */
        public long getInterval() {
            return millis;
        }
    }

    IntervalMode mode = IntervalMode.NORMAL;
    String moduleKey;

    /** Sets the interval mode. */
    public void setIntervalMode(IntervalMode mode) {
        this.mode = mode;
    }

    /** Sets the module key. */
    public void setModuleKey(String key) {
        this.moduleKey = key;
    }
}
