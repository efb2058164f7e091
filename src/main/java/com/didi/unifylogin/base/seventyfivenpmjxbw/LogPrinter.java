/*
 * Receives each finished log line that LoginLog prints.
 */
package com.didi.unifylogin.base.seventyfivenpmjxbw;

public interface LogPrinter {

    void print(String log);
}
