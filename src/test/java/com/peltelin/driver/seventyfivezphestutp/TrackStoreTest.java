/*
 * Inserts two rows through the order-track content provider and checks that TrackStore.clearTracks
 * removes them. The resolver query before and after shows that the clear goes through the same
 * table the provider serves.
 */
package com.peltelin.driver.seventyfivezphestutp;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackStoreTest {
    @Test
    public void clearTracksEmptiesTheTableThroughTheProvider() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://com.tonggangfw.driver/tbl_order_track");
        // Two identical rows with track id T1 both insert, so the count of 2 shows no
        // deduplication by track id.
        for (int i = 0; i < 2; i++) {
            ContentValues v = new ContentValues();
            v.put(TrackColumns.TRACK_ID, "T1");
            v.put(TrackColumns.LAT, 39.9);
            resolver.insert(uri, v);
        }
        assertEquals(2, count(resolver, uri));

        TrackStore.getInstance(RuntimeEnvironment.getApplication()).clearTracks();

        assertEquals(0, count(resolver, uri));
    }

    private static int count(ContentResolver resolver, Uri uri) {
        // try-with-resources closes the cursor once it has been counted.
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }
}
