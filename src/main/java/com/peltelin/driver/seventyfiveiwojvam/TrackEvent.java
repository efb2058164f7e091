/*
 * Plain mutable carrier for an event's name, code, data and value.
 */
package com.peltelin.driver.seventyfiveiwojvam;

public class TrackEvent {
    public String eventName;
    public int eventCode;
    public String eventData;
    public double eventValue;
}
