package com.peltelin.driver.sdk.util;

import com.didi.sdk.foundation.tools.BroadcastUtil;

/** Announces a home list update as the local broadcast {@link #ACTION_LIST_UPDATE}. */
public final class ListUpdateNotifier {
    public static final String ACTION_LIST_UPDATE = "action_home_list_update";
    private static final ListUpdateNotifier INSTANCE = new ListUpdateNotifier();

    private ListUpdateNotifier() {
    }

    public static ListUpdateNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyListUpdate() {
        BroadcastUtil.sendBroadcast(ACTION_LIST_UPDATE);
    }
}
