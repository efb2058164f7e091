/*
 * Reads and deletes cached track points through a content provider, and every call runs on one
 * background thread, never the caller's. Because the executor is single-threaded, jobs run in
 * submission order, so a deleteUntil queued after a loadAll cannot remove rows before they are
 * read. Each call returns a Future. A provider failure or a missing column surfaces from get() as
 * an ExecutionException, and a caller that never calls get() never sees the failure.
 */
package com.peltelin.driver.ntrack;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.didi.sdk.business.api.AppContextProvider;
import com.peltelin.driver.seventyfivezphestutp.TrackColumns;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okio.ByteString;

/**
 * The cached billing track points (tbl_order_track_n through the track provider), read and deleted
 * in id order on one background thread.
 */
public final class OrderCacheStore {
    public static final Uri URI = Uri.parse("content://com.tonggangfw.driver/tbl_order_track_n");
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "order-cache");
        // The thread is a daemon, so a queued job does not hold the JVM open.
        t.setDaemon(true);
        return t;
    });

    private OrderCacheStore() {
    }

    private static ContentResolver resolver() {
        return AppContextProvider.getInstance().getContext().getContentResolver();
    }

    public static Future<List<TrackRecord>> loadAll() {
        return EXECUTOR.submit(() -> {
            List<TrackRecord> list = new ArrayList<>();
            // Ascending id order puts the highest id last. A null cursor yields an empty list,
            // because try-with-resources skips closing a null resource.
            try (Cursor c = resolver().query(URI, null, null, null, TrackColumns._ID + " ASC")) {
                while (c != null && c.moveToNext()) {
                    list.add(read(c));
                }
            }
            return list;
        });
    }

    /** Deletes the records up to and including the id. */
    public static Future<Integer> deleteUntil(long id) {
        // The id is passed as a selection argument. For example, after loading ids 3, 4 and 7,
        // deleteUntil(7) removes all three, plus any other row whose id is 7 or less.
        return EXECUTOR.submit(() -> resolver().delete(URI, TrackColumns._ID + " <= ?", new String[]{String.valueOf(id)}));
    }

    public static Future<Integer> clearAll() {
        return EXECUTOR.submit(() -> resolver().delete(URI, null, null));
    }

    private static TrackRecord read(Cursor c) {
        TrackRecord r = new TrackRecord();
        // getColumnIndexOrThrow throws when a column is missing, which fails the whole load rather
        // than just this record.
        r.id = c.getLong(c.getColumnIndexOrThrow(TrackColumns._ID));
        r.statusInfo = new TrackRecord.OrderStatusInfo();
        r.statusInfo.trackId = c.getString(c.getColumnIndexOrThrow(TrackColumns.TRACK_ID));
        r.statusInfo.status = c.getInt(c.getColumnIndexOrThrow(TrackColumns.STATUS));
        r.sensorInfo = new TrackRecord.SensorInfo();
        r.sensorInfo.accX = c.getFloat(c.getColumnIndexOrThrow(TrackColumns.ACCEL_X));
        r.sensorInfo.accY = c.getFloat(c.getColumnIndexOrThrow(TrackColumns.ACCEL_Y));
        r.sensorInfo.accZ = c.getFloat(c.getColumnIndexOrThrow(TrackColumns.ACCEL_Z));
        r.sensorInfo.yaw = c.getFloat(c.getColumnIndexOrThrow(TrackColumns.ORIENT_YAW));
        r.sensorInfo.roll = c.getFloat(c.getColumnIndexOrThrow(TrackColumns.ORIENT_ROLL));
        r.sensorInfo.pitch = c.getFloat(c.getColumnIndexOrThrow(TrackColumns.ORIENT_PITCH));
        r.gpsInfo = new TrackRecord.GpsInfo();
        // Longitude goes into x and latitude into y.
        r.gpsInfo.x = c.getDouble(c.getColumnIndexOrThrow(TrackColumns.LNG));
        r.gpsInfo.y = c.getDouble(c.getColumnIndexOrThrow(TrackColumns.LAT));
        r.gpsInfo.accuracy = c.getDouble(c.getColumnIndexOrThrow(TrackColumns.ACCURACY));
        r.gpsInfo.direction = c.getDouble(c.getColumnIndexOrThrow(TrackColumns.DIRECTION));
        r.gpsInfo.speed = c.getDouble(c.getColumnIndexOrThrow(TrackColumns.SPEED));
        r.gpsInfo.time = c.getLong(c.getColumnIndexOrThrow(TrackColumns.GPS_TIME));
        r.gpsInfo.provider = c.getString(c.getColumnIndexOrThrow(TrackColumns.GPS_TYPE));
        byte[] extra = c.getBlob(c.getColumnIndexOrThrow(TrackColumns.MAP_EXTRA_MESSAGE_DATA));
        r.mapExtraPointData = extra == null ? null : ByteString.of(extra);
        return r;
    }
}
