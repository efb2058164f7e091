/*
 * Holds one static application Context; getAppContext returns null until setAppContext has run.
 */
package appcontext;

import android.content.Context;

public final class AppContextHolder {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
