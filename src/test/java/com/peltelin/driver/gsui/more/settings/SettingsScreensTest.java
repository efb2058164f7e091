/*
 * Checks two settings screens under Robolectric. NotificationSettingsActivity is built once with
 * notifications disabled and once with them enabled in the shadow NotificationManager, and each
 * time its status text must match the closed or opened string. PermissionManageActivity's first
 * row is clicked, and the screen must then show its failure toast.
 */
package com.peltelin.driver.gsui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Test
    public void notificationSettingsShowsTheRealState() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        NotificationSettingsActivity closed = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        assertEquals(app.getString(R.string.closed_already), ((TextView) closed.findViewById(R.id.statusView)).getText().toString());

        shadowOf(nm).setNotificationsEnabled(true);
        NotificationSettingsActivity opened = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        assertEquals(app.getString(R.string.opened_already), ((TextView) opened.findViewById(R.id.statusView)).getText().toString());
    }

    @Test
    public void failedSettingsJumpShowsTheToast() {
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, and that is the failed jump the toast reports.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PermissionManageActivity activity = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        LinearLayout list = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        findList(list).getChildAt(0).performClick();
        // Drains the main looper so that any toast posted by the click has been shown before its
        // text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("跳转失败，请前往设置开启定位权限", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the last child of root when it is a LinearLayout, which is taken as the row list;
     * otherwise it returns root, including when root has no children.
     */
    private static LinearLayout findList(LinearLayout root) {
        return root.getChildCount() > 0 && root.getChildAt(root.getChildCount() - 1) instanceof LinearLayout
                ? (LinearLayout) root.getChildAt(root.getChildCount() - 1) : root;
    }
}
