package com.peltelin.driver.assistantwindow.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.BackgroundFloatWindowServiceProvider.StateCallback;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DialogServiceManager;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.StorageServiceProvider;
import com.didi.sdk.foundation.tools.FloatWindowStarter;
import com.peltelin.driver.R;
import com.peltelin.driver.assistantwindow.AssistantWindowOmegaUtil;
import com.peltelin.driver.assistantwindow.ServingStateTracker;

import kotlin.Unit;

/**
 * Shows the float bubble in an overlay window while the driver is online or serving; asks for the
 * overlay permission when needed.
 */
public class FloatWindowAdapter implements ServingStateTracker.Listener {
    static final String PAGE = "background";

    private WindowManager windowManager;
    private FloatView floatView;
    private StateCallback stateCallback;
    private int state;
    private boolean showing;

    /** The application's context, read at each use. */
    private static Context context() {
        return ContextProviderService.getInstance().getAppContext();
    }

    public static FloatWindowAdapter create(Context context, StorageServiceProvider.Preferences prefs) {
        if (context == null) {
            return null;
        }
        FloatWindowAdapter adapter = new FloatWindowAdapter();
        FloatWindowStarter.setStarter(c -> {
            adapter.show();
            return Unit.INSTANCE;
        });
        return adapter;
    }

    @Override
    public void onStateChanged(int newState) {
        state = newState;
        if (floatView != null) {
            floatView.setState(newState);
        }
        if (!isAtWork()) {
            hide();
        }
    }

    private boolean isAtWork() {
        return state == State.STATE_SHOWN || state == State.STATE_SERVING;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public void setStateCallback(StateCallback callback) {
        stateCallback = callback;
    }

    /** With the permission the callback confirms at once; else the driver is asked first. */
    public void open(boolean prompt, StateCallback callback) {
        Activity activity = ContextProviderService.getInstance().getCurrentActivity();
        Context context = context();
        if (hasPermission(context)) {
            callback.onConfirm(activity);
            return;
        }
        if (!prompt || !(activity instanceof FragmentActivity)) {
            callback.onCancel(activity);
            return;
        }
        DialogInfo info = new DialogInfo.Builder()
                .setContent(context.getString(R.string.assistant_float_permission))
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setButtonType(1)
                        .setText(context.getString(R.string.assistant_float_open)).setAutoDismiss(true).build())
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setButtonType(2)
                        .setText(context.getString(R.string.assistant_float_cancel)).setAutoDismiss(true).build())
                .build();
        DialogServiceManager.getInstance().showDialog((FragmentActivity) activity, info, (type, scheme, key) -> {
            if (type == 1) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())));
                callback.onConfirm(activity);
            } else {
                callback.onCancel(activity);
            }
        });
    }

    /** The prompt a caller left pending while the permission was missing. */
    public void showPending() {
        if (stateCallback != null && !hasPermission(context())) {
            open(true, stateCallback);
        }
    }

    public void show() {
        Context context = context();
        if (showing || !isAtWork() || !hasPermission(context)) {
            return;
        }
        floatView = new FloatView(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatView.setState(state);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(floatView, params);
        showing = true;
        floatView.playShow();
        AssistantWindowOmegaUtil.sendDockSwitch(PAGE, String.valueOf(state));
    }

    public void hide() {
        if (showing) {
            windowManager.removeView(floatView);
            showing = false;
        }
    }
}
