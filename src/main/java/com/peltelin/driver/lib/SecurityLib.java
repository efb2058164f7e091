package com.peltelin.driver.lib;

import android.content.Context;

/**
 * Decoder of values the app stores encoded. The decoder is not part of this build: it decodes
 * nothing (returns null), so callers keep what they have.
 */
public final class SecurityLib {
    private SecurityLib() {
    }

    public static String decode(Context context, String value) {
        return null;
    }
}
