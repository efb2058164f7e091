/*
 * Builds a dialog from the common_dialog layout, and callers fill in its title, message, check row
 * and buttons through setters before showing it. The constructor attaches one ButtonClickListener
 * to all six buttons and gives the check row and the close view their own click listeners, each
 * built with this dialog. Each text setter also makes its view visible, so a button that never
 * gets text keeps the visibility the layout gives it.
 */
package com.didi.sdk.login.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;

/**
 * The app's common dialog: a title, a message, an optional check box, and one button (only
 * submit), two (submit / cancel) or three options. Every button closes it and calls its listener.
 */
public class CommonDialog extends Dialog {
    public interface CommonDialogListener {
        void onOnlySubmit();

        void onSubmit();

        void onCancel();

        void onFirst();

        void onSecond();

        void onThird();
    }

    /** A listener that needs only some of the buttons. */
    public abstract static class SimpleListener implements CommonDialogListener {
        public void onOnlySubmit() {
        }

        public void onSubmit() {
        }

        public void onCancel() {
        }

        public void onFirst() {
        }

        public void onSecond() {
        }

        public void onThird() {
        }
    }

    CommonDialogListener listener;
    final CheckBox checkBox;
    final TextView titleView;
    final TextView messageView;

    public CommonDialog(Context context) {
        super(context);
        // Must come before the findViewById calls, because without the layout they return null and
        // the final fields and click wiring fail.
        setContentView(R.layout.common_dialog);
        titleView = findViewById(R.id.dialogTitle);
        messageView = findViewById(R.id.dialogMessage);
        checkBox = findViewById(R.id.dialogCheckBox);
        // One instance serves every button, so it receives the clicked view to tell them apart.
        View.OnClickListener buttons = new ButtonClickListener(this);
        for (int id : new int[]{R.id.btnOnlySubmit, R.id.btnSubmit, R.id.btnCancel, R.id.btnFirst,
                R.id.btnSecond, R.id.btnThird}) {
            findViewById(id).setOnClickListener(buttons);
        }
        findViewById(R.id.dialogCheckRow).setOnClickListener(new CheckBoxClickListener(this));
        findViewById(R.id.dialogClose).setOnClickListener(new DismissClickListener(this));
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // Posted rather than run at once, so it runs in a later main-thread message, after the
        // text change.
        titleView.post(new TitleGravityRunnable(this));
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        messageView.post(new MessageGravityRunnable(this));
    }

    public void setOnlySubmitBtnText(String text) {
        showButton(R.id.btnOnlySubmit, text);
    }

    public void setSubmitBtnText(String text) {
        showButton(R.id.btnSubmit, text);
    }

    public void setCancelBtnText(String text) {
        showButton(R.id.btnCancel, text);
    }

    public void setOptionTexts(String first, String second, String third) {
        showButton(R.id.btnFirst, first);
        showButton(R.id.btnSecond, second);
        showButton(R.id.btnThird, third);
    }

    public void setCheckBox(String label, boolean checked) {
        ((TextView) findViewById(R.id.dialogCheckText)).setText(label);
        checkBox.setChecked(checked);
        findViewById(R.id.dialogCheckRow).setVisibility(View.VISIBLE);
    }

    /**
     * Reads the box's live state, not the value last passed to setCheckBox.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    private void showButton(int id, String text) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
    }
}
