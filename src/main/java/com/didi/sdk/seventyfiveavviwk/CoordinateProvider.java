/*
 * Contract for reading latitude and longitude, each given an Android Context.
 */
package com.didi.sdk.seventyfiveavviwk;

import android.content.Context;

public interface CoordinateProvider {
    double getLatitude(Context context);

    double getLongitude(Context context);
}
