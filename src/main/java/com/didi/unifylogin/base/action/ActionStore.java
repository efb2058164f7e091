/*
 * Holds the latest login action list for the whole process; a null input is stored as an empty
 * list, so readers never get null.
 */
package com.didi.unifylogin.base.action;

import java.util.Collections;
import java.util.List;

/**
 * The login actions last loaded from the passport.
 */
public final class ActionStore {
    private static volatile List<String> actions = Collections.emptyList();

    private ActionStore() {
    }

    public static void setActions(List<String> list) {
        // The list given is kept as is, not copied.
        actions = list != null ? list : Collections.<String>emptyList();
    }

    public static List<String> getActions() {
        return actions;
    }
}
