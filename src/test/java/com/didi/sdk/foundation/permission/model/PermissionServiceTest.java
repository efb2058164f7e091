/*
 * Robolectric tests for PermissionService.request with several permission checkers. The tests
 * answer the system prompt through ShadowActivity and look for the resulting service dialog by tag
 * and by button text. The tests check that the tips card shows only while the prompt is up, and
 * that a denial offers a button leading to the app settings screen. Once the permission is
 * granted, a new request returns 0 and the callback hears the grant. In the listening scene, a
 * denied record permission shows a dialog with its own title.
 */
package com.didi.sdk.foundation.permission.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.business.api.PermissionServiceProvider.Permission;
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback;
import com.didi.sdk.foundation.permission.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects callback events as strings such as "denied android.permission.RECORD_AUDIO";
     * permission.getString() gives the Android permission name.
     */
    private final List<String> heard = new ArrayList<>();
    private final RequestCallback callback = new RequestCallback() {
        @Override public void onPermissionGranted(Permission permission) {
            heard.add("granted " + permission.getString());
        }

        @Override public void onPermissionDenied(Permission permission) {
            heard.add("denied " + permission.getString());
        }
    };

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Answers the system prompt, when one is up. */
    private static void answer(FragmentActivity activity, boolean granted) {
        // The answer always has a single result entry. With no recorded request, the method only
        // drains the looper, which lets the service react to the answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialog is found by its tag, and the assert fails if it is not there. The decor view is
     * returned so that find can search the whole window.
     */
    static View dialogView(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ServiceDialogFragment");
        assertNotNull(dialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text matches
     * exactly, or null if none does. Buttons are TextViews, so this also finds buttons by their
     * label.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Denies, opens settings from the dialog, grants, then asks again. The permission name is the
     * assert message, so a failure shows which checker broke.
     */
    private void deniedThenGranted(Permission permission) {
        FragmentActivity activity = activity();
        PermissionService.getInstance().request(activity, permission, callback);
        answer(activity, false);

        Button goOpen = (Button) find(dialogView(activity), app.getString(R.string.go_open));
        assertNotNull(permission.getString(), goOpen);
        goOpen.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertNotNull(permission.getString(), settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Grants the permission on the shadow application, then clears the earlier events so only
        // the second request is checked.
        shadowOf(app).grantPermissions(permission.getString());
        heard.clear();
        // A fresh activity is used, and request returns 0 when the permission is already granted.
        assertEquals(0, PermissionService.getInstance().request(activity(), permission, callback));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.toString(), heard.contains("granted " + permission.getString()));
    }

    @Test
    public void requestShowsTipsCardWhileThePromptIsUp() {
        FragmentActivity activity = activity();
        PermissionService.getInstance().request(activity, new RecordStartOffPermission(), callback);
        // The tips card is in the decor view and shows before the prompt is answered; the activity
        // content stays visible behind it.
        View tips = activity.getWindow().getDecorView().findViewById(R.id.permissionTips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.content).getVisibility());
        answer(activity, true);
        // Answering the prompt hides the card.
        assertEquals(View.GONE, tips.getVisibility());
    }

    @Test
    public void grantAndDenialOfEachCheckerReachTheCallbackAndSettings() {
        // Turns on the GPS and network location providers so that any checker that reads their
        // state sees them enabled.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        deniedThenGranted(new CameraScanPermissionInfo());
        deniedThenGranted(new PhoneInfoPermissionItem());
        deniedThenGranted(new OnScanQrCodePermission());
        deniedThenGranted(new OnOrderServingPermission());
        deniedThenGranted(new RecordPermissionOnStartRecord());
    }

    @Test
    public void deniedRecordInTheListeningSceneShowsTheOnlineStateDialog() {
        FragmentActivity activity = activity();
        PermissionService.getInstance().request(activity, new RecordListeningOrderPermission(), callback);
        answer(activity, false);

        // The dialog shows the listening-record title, and the callback still hears the denial.
        assertNotNull(find(dialogView(activity), app.getString(R.string.permission_record_listening_title)));
        assertTrue(heard.contains("denied android.permission.RECORD_AUDIO"));
    }
}
