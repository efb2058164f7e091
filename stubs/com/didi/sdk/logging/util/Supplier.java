// Stand-in for the logging SDK's value supplier.
package com.didi.sdk.logging.util;

public interface Supplier<T> {
    T get();
}
