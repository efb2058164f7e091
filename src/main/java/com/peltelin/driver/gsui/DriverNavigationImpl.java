/*
 * Maps the SDK's ActivityNavigator contract onto this app's screens. It recognises the start
 * screen and builds explicit intents for the main, order-serving and trip-end activities. The
 * ServiceProvider annotation registers the class as an ActivityNavigator implementation for
 * service lookup.
 */
package com.peltelin.driver.gsui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.main.StartActivity;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;
import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndActivity;
import com.peltelin.driver.sdk.navigation.ActivityNavigator;

@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = ActivityNavigator.class)
public class DriverNavigationImpl implements ActivityNavigator {
    @Override
    public boolean isStartActivity(Activity activity) {
        // Subclasses of StartActivity also match, and a null activity gives false.
        return activity instanceof StartActivity;
    }

    @Override
    public Intent createTripEndIntent(Context context) {
        // Only sets the target component; callers add any extras or flags they need.
        return new Intent(context, TripEndActivity.class);
    }

    @Override
    public Intent createMainIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public Intent createOrderServingIntent(Context context) {
        return new Intent(context, OrderServingActivity.class);
    }
}
