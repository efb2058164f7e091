// Stand-in for the logging SDK's configuration; only the logcat level takes effect here (no file
// logging, no upload).
package com.didi.sdk.logging;

import com.didi.sdk.logging.util.Supplier;

public final class LoggerConfig {
    final Level logcatLevel;

    private LoggerConfig(Builder builder) {
        logcatLevel = builder.logcatLevel;
    }

    public static final class Builder {
        private Level logcatLevel = Level.TRACE;

        public Builder host(String host) {
            return this;
        }

        public Builder totalFileSize(long size) {
            return this;
        }

        public Builder maxFileSize(long size) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder uploadEnabled(boolean enabled) {
            return this;
        }

        public Builder fileLevel(Level level) {
            return this;
        }

        public Builder logcatLevel(Level level) {
            logcatLevel = level;
            return this;
        }

        public Builder phoneSupplier(Supplier<String> supplier) {
            return this;
        }

        public Builder uidSupplier(Supplier<String> supplier) {
            return this;
        }

        public LoggerConfig build() {
            return new LoggerConfig(this);
        }
    }
}
