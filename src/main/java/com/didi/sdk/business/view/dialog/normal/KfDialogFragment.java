/*
 * Builds a dialog from a DialogInfo. onViewCreated finds the icon, title, content and button
 * views, and if the arguments hold a DialogInfo, refreshView fills them. refreshView can be called
 * again later with new info; it rebuilds every button and restarts the dismiss timer. Button
 * clicks report to the button callback, while a cancel reports to the close callback.
 */
package com.didi.sdk.business.view.dialog.normal;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.tools.widgets.R;

/**
 * The SDK's dialog: icon, title, content and one button per DialogButtonInfo, from the DialogInfo in
 * the arguments under "intent_intercept_page_info". A positive showTime dismisses it after that many ms.
 */
public class KfDialogFragment extends DialogFragment {
    public static final String ARG_DIALOG_INFO = "intent_intercept_page_info";

    protected NetImageView mIcon;
    protected TextView mTitle;
    protected TextView mContent;
    protected LinearLayout mButtonLayout;

    /**
     * Both callbacks are plain fields, not kept in the arguments, so a re-created fragment has
     * none until they are set again.
     */
    private DialogServiceProvider.CloseClickCallBack mCloseClickCallBack;
    private DialogServiceProvider.ButtonClickCallback mBtnClickCallback;
    private CountDownTimer mDismissTimer;

    public void setCloseClickCallBack(DialogServiceProvider.CloseClickCallBack callBack) {
        mCloseClickCallBack = callBack;
    }

    public void setBtnClickCallback(DialogServiceProvider.ButtonClickCallback callback) {
        mBtnClickCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kf_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mIcon = view.findViewById(R.id.icon);
        mTitle = view.findViewById(R.id.title);
        mContent = view.findViewById(R.id.content);
        mButtonLayout = view.findViewById(R.id.buttons);
        Bundle args = getArguments();
        DialogInfo info = args == null ? null : (DialogInfo) args.getSerializable(ARG_DIALOG_INFO);
        if (info != null) {
            refreshView(info);
        }
    }

    /**
     * Needs the views found in onViewCreated, and info.buttons must be non-null.
     */
    public void refreshView(DialogInfo info) {
        refreshIcon(info.icon);
        refreshTitleContent(info);
        // Clearing first keeps a second refresh from adding buttons beside the old ones.
        mButtonLayout.removeAllViews();
        for (DialogButtonInfo buttonInfo : info.buttons) {
            KfTextView btn = new KfTextView(requireContext());
            btn.setGravity(Gravity.CENTER);
            btn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (44 * getResources().getDisplayMetrics().density)));
            if (initButton(btn, buttonInfo)) {
                mButtonLayout.addView(btn);
            }
        }
        startDismissTimer(info.showTime);
    }

    public void refreshIcon(String iconUrl) {
        // The image is still requested when the url is empty; only the visibility depends on it.
        mIcon.setVisibility(TextUtils.isEmpty(iconUrl) ? View.GONE : View.VISIBLE);
        mIcon.loadImage(iconUrl);
    }

    public void refreshTitleContent(DialogInfo info) {
        // The title shows only with a non-zero showHeader and non-empty text, so showHeader 0
        // hides any title.
        boolean showTitle = info.showHeader != 0 && !TextUtils.isEmpty(info.title);
        mTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        mTitle.setText(info.title);
        mTitle.setGravity(info.titleGravity);
        mContent.setVisibility(TextUtils.isEmpty(info.content) ? View.GONE : View.VISIBLE);
        mContent.setText(info.content);
        mContent.setGravity(info.contentGravity);
    }

    /** Sets the button up; returns whether to show it. A click reaches the button callback. */
    public boolean initButton(KfTextView btn, DialogButtonInfo info) {
        btn.setText(info.text);
        btn.setOnClickListener(v -> {
            if (mBtnClickCallback != null) {
                mBtnClickCallback.onClick(info.type, info.schemeType, info.key);
            }
            // Without autoDismiss the dialog stays open after the click is reported.
            if (info.autoDismiss) {
                dismissAllowingStateLoss();
            }
        });
        // Always true here; a subclass can override this and return false to leave a button out.
        return true;
    }

    /** Each second of the auto-dismiss count-down, with the ms left. */
    public void onDismissTimeTick(long millisUntilFinished) {
    }

    /**
     * Any earlier timer is cancelled first, so only the latest refresh's showTime counts. Zero or
     * a negative value leaves the dialog open until it is closed some other way.
     */
    private void startDismissTimer(int showTime) {
        if (mDismissTimer != null) {
            mDismissTimer.cancel();
            mDismissTimer = null;
        }
        if (showTime <= 0) {
            return;
        }
        // For showTime 3000, onDismissTimeTick gets the ms left about once a second, and onFinish
        // dismisses after 3000 ms.
        mDismissTimer = new CountDownTimer(showTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                onDismissTimeTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                dismissAllowingStateLoss();
            }
        }.start();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCloseClickCallBack != null) {
            mCloseClickCallBack.onCloseClick();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so it cannot tick or dismiss after the view is gone.
        if (mDismissTimer != null) {
            mDismissTimer.cancel();
            mDismissTimer = null;
        }
        super.onDestroyView();
    }
}
