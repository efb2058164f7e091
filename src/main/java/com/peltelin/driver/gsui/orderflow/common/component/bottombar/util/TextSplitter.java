/*
 * Static helper that splits one string into a two-element array of prefix and value for bottom bar
 * text.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class TextSplitter {
    private TextSplitter() {
    }

    /**
     * Splits "prefix{value}" into prefix and value; without braces, splits after the first two characters.
     */
    @Nullable
    public static String[] split(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        String[] data = new String[2];
        int indexLeft = text.indexOf("{");
        int indexRight = text.indexOf("}");
        // The fallback runs when either brace is missing or the first "}" comes before the first
        // "{", e.g. "AB12" gives {"AB", "12"}.
        if (indexLeft == -1 || indexRight == -1 || indexLeft >= indexRight) {
            try {
                data[0] = text.substring(0, 2);
                data[1] = text.substring(2);
            } catch (Exception e) {
                data[0] = text;
                data[1] = null;
            }

        } else {
            // Example: "Fee{12.5}" gives {"Fee", "12.5"}; anything after "}" is dropped.
            data[0] = text.substring(0, indexLeft);
            data[1] = text.substring(indexLeft + 1, indexRight);
        }

        return data;
    }
}
