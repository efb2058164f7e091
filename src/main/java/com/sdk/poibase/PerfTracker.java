/*
 * Collects one-off startup, location and pin timing values in a single map on a process-wide
 * singleton and sends them as one analytics event. Each setter keeps only the first value for its
 * key, so repeated calls keep the earliest measurement. reset empties the map and allows another
 * event. report sends the event after filling missing time keys with -1, and setAnnotationUpdate
 * calls it on every call. Every method synchronizes on the instance, so setters from other threads
 * cannot interleave with a report.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PerfTracker {

    /**
     * Event attribute keys; some constant names differ from their strings, for example productId
     * stores under "productid".
     */
    public static final String app_launch_type = "app_launch_type";
    public static final String app_launch_time = "app_launch_time";
    public static final String map_create_time = "map_create_time";
    public static final String map_initialize_time = "map_initialize_time";
    public static final String mapfragment_create_time = "mapfragment_create_time";
    public static final String internal_map_initialized_time = "internal_map_initialized_time";
    public static final String loc_first_show_time = "loc_first_show_time";
    public static final String map_show_time = "map_show_time";
    public static final String map_vendor = "map_vendor";
    public static final String loc_first_show_lng = "loc_first_show_lng";
    public static final String loc_first_show_lat = "loc_first_show_lat";
    public static final String pin_request_lng = "pin_request_lng";
    public static final String pin_request_lat = "pin_request_lat";
    public static final String pin_request_time = "pin_request_time";
    public static final String pin_response_lng = "pin_response_lng";
    public static final String pin_response_lat = "pin_response_lat";
    public static final String pin_response_state = "pin_response_state";
    public static final String pin_response_time = "pin_response_time";
    public static final String annotation_update_lng = "annotation_update_lng";
    public static final String annotation_update_lat = "annotation_update_lat";
    public static final String annotation_update_time = "annotation_update_time";
    public static final String productId = "productid";
    public static final String add_productid_time = "add_productid_time";
    public static final String bubble_show_time = "bubble_show_time";
    public static final String bubble_eta_show_time = "bubble_eta_show_time";
    public static final String bubble_eta_show_content = "bubble_eta_show_content";

    public static final String loc_first_err_code = "loc_first_err_code";
    public static final String loc_first_err_time = "loc_first_err_time";

    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";

    public static final String mainactivityCreateTime = "mainactivity_create_time";
    public static final String mainactivityOnstartTime = "mainactivity_onstart_time";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";

    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapviewAdjustCount = "mapview_adjust_count";

    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";

    /**
     * Launch type strings; setAppLaunchType stores whatever string it receives.
     */
    public static final String hot = "hot";
    public static final String cold = "cold";

    public static final String splashStartTime = "splash_start_time";

    /**
     * Set once report has sent the event; later reports send nothing until reset clears it.
     */
    private boolean eventSent = false;

    /**
     * Maps each key to its first value: Long times, Double coordinates, Integer codes, a String
     * launch type, or the Integer -1 placeholders from report.
     */
    private Map<String, Object> values = new HashMap<>();

    private PerfTracker() {

    }

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static PerfTracker instance;

    /**
     * Static synchronized, so the null check and the creation run under the class lock and only
     * one instance is made.
     */
    public synchronized static PerfTracker getInstance() {
        if (instance == null) {
            instance = new PerfTracker();
        }
        return instance;
    }

    /**
     * Every call is logged but only the first time per key is kept; for example, calls at 1000 and
     * 1500 log both and keep 1000.
     */
    public synchronized void markTime(String message) {
        long time = System.currentTimeMillis();
        FormatLogger.log("Track", "%s=%s", message, time);
        if (!values.containsKey(message)) {
            values.put(message, time);
        }
    }

    public synchronized void checkValues() {
        if (values == null) {
            return;
        }
    }

    /**
     * Type and time are written together under the type key's guard. A null launchType stores
     * null, which does not block a later call, so app_launch_time can then be overwritten.
     */
    public synchronized void setAppLaunchType(String launchType) {
        if (values.get(app_launch_type) == null) {
            values.put(app_launch_type, launchType);
            values.put(app_launch_time, System.currentTimeMillis());
        }
    }

    public synchronized void setMapCreateTime() {
        if (values.get(map_create_time) == null) {
            values.put(map_create_time, System.currentTimeMillis());
        }
    }

    public synchronized void setMapInitializeTime() {
        if (values.get(map_initialize_time) == null) {
            values.put(map_initialize_time, System.currentTimeMillis());
        }
    }

    public synchronized void setMapShowTime() {
        if (values.get(map_show_time) == null) {
            values.put(map_show_time, System.currentTimeMillis());
        }
    }

    /**
     * Stored as an Integer; report adds no -1 placeholder for this key, so it is simply absent
     * when never set.
     */
    public synchronized void setMapVendor(int vendor) {
        if (values.get(map_vendor) == null) {
            values.put(map_vendor, vendor);
        }
    }

    /**
     * The lng key guards all three entries, so lat and time are written only together with the
     * first lng.
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
        if (values.get(loc_first_show_lng) == null) {
            values.put(loc_first_show_lng, lng);
            values.put(loc_first_show_lat, lat);
            values.put(loc_first_show_time, System.currentTimeMillis());
        }
    }

    /**
     * The time is supplied by the caller instead of being read from the clock, unlike most
     * setters.
     */
    public synchronized void setPinRequest(double lng, double lat, long time) {
        if (values.get(pin_request_lng) == null) {
            values.put(pin_request_lng, lng);
            values.put(pin_request_lat, lat);
            values.put(pin_request_time, time);
        }
    }

    public synchronized void setPinResponse(double lng, double lat, int state, long time) {
        if (values.get(pin_response_lng) == null) {
            values.put(pin_response_lng, lng);
            values.put(pin_response_lat, lat);
            values.put(pin_response_state, state);
            values.put(pin_response_time, time);
        }
    }

    /**
     * Guarded on the lat key, which is also written first; setPinResult2 and setPinResult3 follow
     * the same pattern with their own keys.
     */
    public synchronized void setPinResult1(double lng, double lat) {
        if (values.get(pinResultLat1) == null) {
            values.put(pinResultLat1, lat);
            values.put(pinResultLng1, lng);
        }
    }

    public synchronized void setPinResult2(double lng, double lat) {
        if (values.get(pinResultLat2) == null) {
            values.put(pinResultLat2, lat);
            values.put(pinResultLng2, lng);
        }
    }

    public synchronized void setPinResult3(double lng, double lat) {
        if (values.get(pinResultLat3) == null) {
            values.put(pinResultLat3, lat);
            values.put(pinResultLng3, lng);
        }
    }

    /**
     * report runs on every call, even when the annotation values were already stored. Only the
     * first report after construction or reset actually sends.
     */
    public synchronized void setAnnotationUpdate(double lng, double lat, long time) {
        if (values.get(annotation_update_lng) == null) {
            values.put(annotation_update_lng, lng);
            values.put(annotation_update_lat, lat);
            values.put(annotation_update_time, time);
        }
        report();
    }

    /**
     * The parameter shadows the key constant, so the key is named through the class here.
     */
    public synchronized void setProductId(int productId) {
        if (values.get(PerfTracker.productId) == null) {
            values.put(PerfTracker.productId, productId);
            values.put(add_productid_time, System.currentTimeMillis());
        }
    }

    public synchronized void setLocFirstErr(int code) {
        if (values.get(loc_first_err_code) == null) {
            values.put(loc_first_err_code, code);
            values.put(loc_first_err_time, System.currentTimeMillis());
        }
    }

    public synchronized void setLocationPoiResponse(int code) {
        if (values.get(locationPoiResponseCode) == null) {
            values.put(locationPoiResponseCode, code);
            values.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Empties all values and re-arms sending, so the next report produces a new event from fresh
     * measurements.
     */
    public synchronized void reset() {
        values.clear();
        eventSent = false;
    }

    // Fills missing times with -1 and sends the collected values once.
    public synchronized void report() {
        // Placeholders are Integer -1, not Long. Once a placeholder is stored, the matching setter
        // sees a non-null value and writes nothing until reset. For example, if setMapShowTime was
        // never called, the event carries map_show_time=-1 and a later setMapShowTime is ignored.
        if (values.get(map_create_time) == null) {
            values.put(map_create_time, -1);
        }
        if (values.get(map_initialize_time) == null) {
            values.put(map_initialize_time, -1);
        }
        if (values.get(loc_first_show_time) == null) {
            values.put(loc_first_show_time, -1);
        }
        if (values.get(map_show_time) == null) {
            values.put(map_show_time, -1);
        }
        if (values.get(pin_request_time) == null) {
            values.put(pin_request_time, -1);
        }
        if (values.get(pin_response_time) == null) {
            values.put(pin_response_time, -1);
        }
        if (values.get(annotation_update_time) == null) {
            values.put(annotation_update_time, -1);
        }
        if (values.get(add_productid_time) == null) {
            values.put(add_productid_time, -1);
        }
        if (values.get(loc_first_err_time) == null) {
            values.put(loc_first_err_time, -1);
        }
        if (values.get(internal_map_initialized_time) == null) {
            values.put(internal_map_initialized_time, -1);
        }
        // Later report calls still add placeholders but send nothing.
        if (!eventSent) {
            Event event = Omega.newEvent("map_element_show_time");
            // The whole map is sent, including coordinates, codes and markTime entries; keys
            // without a placeholder that were never set are left out.
            event.putAllAttrs(values);
            event.putNetType();
            Omega.trackEvent(event);
            eventSent = true;
        }
    }
}
