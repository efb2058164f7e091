// Stand-in for the remote-toggle SDK: no server; every toggle is off and every parameter takes its
// default unless set through setToggle (tests).
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Apollo {
    private static final Map<String, IToggle> TOGGLES = new ConcurrentHashMap<>();

    private Apollo() {
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static IToggle getToggle(String name, boolean defaultAllow) {
        IToggle toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(defaultAllow, Collections.<String, Object>emptyMap());
    }

    public static void setToggle(String name, boolean allow, Map<String, Object> params) {
        TOGGLES.put(name, new Toggle(allow, params == null ? new HashMap<String, Object>() : new HashMap<>(params)));
    }

    public static void clearToggles() {
        TOGGLES.clear();
    }

    private static final class Toggle implements IToggle, IExperiment {
        private final boolean allow;
        private final Map<String, Object> params;

        Toggle(boolean allow, Map<String, Object> params) {
            this.allow = allow;
            this.params = params;
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String name, T defaultValue) {
            Object value = params.get(name);
            return value != null ? (T) value : defaultValue;
        }
    }
}
