package com.peltelin.driver.sdk.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Gives the SDK modules the app's screens without naming the activity classes. */
public interface ActivityNavigator {
    boolean isStartActivity(Activity activity);

    Intent createTripEndIntent(Context context);

    Intent createMainIntent(Context context);

    Intent createOrderServingIntent(Context context);
}
