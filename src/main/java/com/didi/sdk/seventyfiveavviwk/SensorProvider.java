/*
 * Contract for sensor-style readings such as altitude, pressure, humidity and light, plus
 * timestamp and accuracy, each taken with an Android Context.
 */
package com.didi.sdk.seventyfiveavviwk;

import android.content.Context;

public interface SensorProvider {
    double getAltitude(Context context);

    long getTimestamp(Context context);

    float getAccuracy(Context context);

    double getPressure(Context context);

    float getHumidity(Context context);

    float getLight(Context context);
}
