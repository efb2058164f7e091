// Stand-in for the maker's common UI library (com.didi.sdk.util.DisplayUtils): dp to px.
package com.didi.sdk.util;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
