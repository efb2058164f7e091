/*
 * Plain public fields: data is null and every number is 0 until something fills them, so a 0 in
 * update_status or show_time can also mean unset.
 */
package com.peltelin.driver.order_serving.modifydestination.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The backend's answer to the driver's reply to a passenger's new destination. */
public class ModifyDestinationReplyResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public String oid;
        public String toast;
        public String tts;
        public String title;
        public String content;
        public int show_time;
        public double to_lat;
        public double to_lng;
        public String to_name;
        public String to_address;
        public int update_status;
    }
}
