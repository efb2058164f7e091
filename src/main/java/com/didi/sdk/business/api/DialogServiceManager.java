/*
 * Builds a dialog fragment from a DialogInfo passed in its arguments, adds it to the activity and
 * logs the info's track event. Each button click logs its own event, reports type, scheme type and
 * key to the listener, and may close the dialog. Only a weak reference to the latest fragment is
 * held, so dismissDialog reaches that one and no earlier ones.
 */
package com.didi.sdk.business.api;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Shows a {@link DialogServiceProvider.DialogInfo} as a DialogFragment and keeps the one shown
 * last, for {@link #dismissDialog()}.
 */
public final class DialogServiceManager {
    private static final DialogServiceManager INSTANCE = new DialogServiceManager();
    /**
     * Bundle key under which the DialogInfo travels to the fragment; showDialog and onCreateDialog
     * must use the same key.
     */
    static final String ARG_INFO = "intent_intercept_page_info";

    /**
     * Weak, so a fragment the system has removed can be collected; starts empty, so dismissDialog
     * does nothing before any show.
     */
    private WeakReference<DialogFragment> current = new WeakReference<>(null);

    private DialogServiceManager() {
    }

    public static DialogServiceManager getInstance() {
        return INSTANCE;
    }

    public DialogFragment showDialog(FragmentActivity activity, DialogServiceProvider.DialogInfo info,
                                     DialogServiceProvider.OnDialogClickListener listener) {
        // Returns null, showing and tracking nothing, when there is no activity, it is finishing,
        // or there is no info.
        if (activity == null || activity.isFinishing() || info == null) {
            return null;
        }
        ServiceDialogFragment fragment = new ServiceDialogFragment();
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, info);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the dialog be added even after the activity saved its
        // state, at the cost of losing it if that state is restored.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, ServiceDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
        current = new WeakReference<>(fragment);
        track(info.trackEvent);
        return fragment;
    }

    public void dismissDialog() {
        DialogFragment fragment = current.get();
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            // Cleared so a second call does nothing.
            current.clear();
        }
    }

    static void track(DialogServiceProvider.DialogInfo.TrackEvent event) {
        // A missing event or event id records nothing; otherwise the id is tracked with no
        // parameters.
        if (event != null && event.eventId != null) {
            OmegaTracker.getInstance().trackEvent(event.eventId, Collections.<String, Object>emptyMap());
        }
    }

    /** Title, content and one button a DialogButtonInfo, laid out in code. */
    public static class ServiceDialogFragment extends DialogFragment {
        /**
         * Not part of the arguments, so a fragment the system recreates has no listener; its
         * clicks still track and dismiss.
         */
        DialogServiceProvider.OnDialogClickListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable autoDismiss = this::dismissAllowingStateLoss;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DialogServiceProvider.DialogInfo info =
                    (DialogServiceProvider.DialogInfo) requireArguments().getSerializable(ARG_INFO);
            Dialog dialog = new Dialog(requireContext());
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            // 16 dp in pixels, e.g. 32 at density 2.0.
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            // The title appears only when showHeader is non-zero, and addText also skips it when
            // empty.
            addText(root, info.showHeader != 0 ? info.title : null, info.titleGravity);
            addText(root, info.content, info.contentGravity);
            for (DialogServiceProvider.DialogInfo.DialogButtonInfo button : info.buttons) {
                Button view = new Button(requireContext());
                view.setText(button.text);
                view.setOnClickListener(v -> {
                    track(button.trackEvent);
                    if (listener != null) {
                        listener.onClick(button.type, button.schemeType, button.key);
                    }
                    if (button.autoDismiss) {
                        dismissAllowingStateLoss();
                    }
                });
                root.addView(view);
            }
            dialog.setContentView(root);
            // showTime is a delay in milliseconds; zero or less keeps the dialog until a button or
            // dismissDialog closes it.
            if (info.showTime > 0) {
                handler.postDelayed(autoDismiss, info.showTime);
            }
            return dialog;
        }

        private static void addText(LinearLayout root, String text, int gravity) {
            if (!TextUtils.isEmpty(text)) {
                TextView view = new TextView(root.getContext());
                view.setText(text);
                // Gravity 0 leaves the TextView's default alignment.
                if (gravity != 0) {
                    view.setGravity(gravity);
                }
                root.addView(view);
            }
        }

        @Override
        public void onDestroy() {
            // Removing the pending auto-dismiss stops it from running against a fragment already
            // destroyed.
            handler.removeCallbacks(autoDismiss);
            super.onDestroy();
        }
    }
}
