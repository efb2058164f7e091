/*
 * Lazily created singleton that holds the application context and a fixed content URI for the
 * order-track table, and clears that table through the ContentResolver.
 */
package com.peltelin.driver.seventyfivezphestutp;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public final class TrackStore {
    private static TrackStore instance;

    private final Context context;

    private final Uri trackUri;

    public static final String DEFAULT_VALUE = "-1";

    /**
     * Only the first call's context is used, reduced to its application context; later arguments
     * are ignored.
     */
    public static synchronized TrackStore getInstance(Context context) {
        if (instance == null) {
            instance = new TrackStore(context.getApplicationContext());
        }

        return instance;
    }

    private TrackStore(Context context) {
        this.context = context;
        StringBuilder builder = new StringBuilder();
        builder.append("content://")
              .append("com.tonggangfw.driver").append("/tbl_order_track");
        trackUri = Uri.parse(builder.toString());
    }

    public void  clearTracks() {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // A null selection deletes every row the provider holds under this URI; any exception
            // is printed and swallowed, so callers get no failure signal.
            contentResolver.delete(trackUri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
