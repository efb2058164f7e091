package com.peltelin.driver.sdk.util;

/**
 * Something that acquires sensor data and can be stopped.
 */
interface Acquirer {
    void stop();
}
