// Stand-in for the logging SDK's log levels, lowest first.
package com.didi.sdk.logging;

public enum Level {
    TRACE, DEBUG, INFO, WARN, ERROR, OFF
}
