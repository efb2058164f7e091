/*
 * Defines the column name strings of the order-track table as interface constants.
 */
package com.peltelin.driver.seventyfivezphestutp;

import android.provider.BaseColumns;

/**
 * Extending BaseColumns also brings in the standard _ID and _COUNT names; STATUS and
 * MAP_EXTRA_MESSAGE_DATA remain defined though deprecated.
 */
public interface TrackColumns extends BaseColumns {
    String TRACK_ID = "track_id";
    String DRIVER_ID = "driver_id";
    String LNG = "lng";
    String LAT = "lat";
    String GPS_TIME = "gps_time";
    String DIRECTION = "direction";
    String SPEED = "speed";
    String ACCEL_X = "ax";
    String ACCEL_Y = "ay";
    String ACCEL_Z = "az";
    String ORIENT_PITCH = "o_p";
    String ORIENT_YAW = "o_y";
    String ORIENT_ROLL = "o_r";
    String ACCURACY = "accuracy";
    String GPS_TYPE = "gps_type";
    String UPLOAD_FLAG = "f_upload";
    @Deprecated
    String STATUS = "status";
    String UPLOAD_ID = "upload_id";
    @Deprecated
    String MAP_EXTRA_MESSAGE_DATA = "map_extra_message_data";
}
