/*
 * Exposes the two order track tables through the ContentProvider interface. The table comes from
 * the last path segment of each URI, and projection, selection, values and sort order go straight
 * to SQLite. Each operation asks the helper for a database when it is called, while onCreate only
 * constructs the helper.
 */
package com.peltelin.driver.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * The track tables of ride.db (tbl_order_track, tbl_order_track_n) for authority
 * com.tonggangfw.driver, path = table name.
 */
public class TrackProvider extends ContentProvider {
    private static final List<String> TABLES = Arrays.asList(RideDbHelper.TABLE_ORDER_TRACK, RideDbHelper.TABLE_ORDER_TRACK_N);
    private RideDbHelper helper;

    @Override
    public boolean onCreate() {
        helper = new RideDbHelper(getContext());
        return true;
    }

    /**
     * Only a URI whose last segment is exactly one of the two table names passes, so a row URI
     * such as .../tbl_order_track/7 is rejected with IllegalArgumentException.
     */
    private static String table(Uri uri) {
        String table = uri.getLastPathSegment();
        if (!TABLES.contains(table)) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // SQLite reports a failed insert as -1, which becomes null; otherwise the new row id is
        // appended to the request URI.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
