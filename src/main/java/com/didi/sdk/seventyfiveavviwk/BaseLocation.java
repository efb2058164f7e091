/*
 * Deprecated frame source for location data: it always reports the fixed name FRAMEWORK_LOCATION,
 * and subclasses supply coordinates, speed, altitude, city and provider.
 */
package com.didi.sdk.seventyfiveavviwk;

@Deprecated
public abstract class BaseLocation implements FrameSource {
    /**
     * Same text as FrameworkKeys.KEY_LOCATION, so a GeneratorRegistry lookup with either constant
     * finds a registered subclass.
     */
    public static final String KEY_LOCATION_CONST = "FRAMEWORK_LOCATION";

    @Override
    public String getFrameName() {
        return KEY_LOCATION_CONST;
    }

    /**
     * @return lat;
     */
    public abstract double getLatitude();

    /**
     * @return lng;
     */
    public abstract double getLongitude();

    /**
     * @return speed
     */
    public abstract double getSpeed();

    /**
     * @return city
     */
    public abstract String getCity();

    /**
     * @return provider
     */
    public abstract String getProvider();

    /**
     * @return altitude
     */
    public abstract double getAltitude();

}
