package com.didi.sdk.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;

import com.didi.sdk.base.privatelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachButtonDismissesAndCallsItsListener() {
        List<String> calls = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            public void onOnlySubmit() { calls.add("onlySubmit"); }
            public void onSubmit() { calls.add("submit"); }
            public void onCancel() { calls.add("cancel"); }
            public void onFirst() { calls.add("first"); }
            public void onSecond() { calls.add("second"); }
            public void onThird() { calls.add("third"); }
        });
        int[] ids = {R.id.btnOnlySubmit, R.id.btnSubmit, R.id.btnCancel, R.id.btnFirst, R.id.btnSecond, R.id.btnThird};
        for (int id : ids) {
            dialog.show();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("onlySubmit", "submit", "cancel", "first", "second", "third"), calls);

        dialog.setCheckBox("不再提示", false);
        dialog.findViewById(R.id.dialogCheckRow).performClick();
        assertTrue(dialog.isChecked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongTitleIsAlignedLeftAShortOneCentered() {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("本机号码一键登录暂时不可用，请使用其他手机号码登录或者稍后再试一次".repeat(3));
        dialog.setMessage("好");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gravity.LEFT, dialog.titleView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.CENTER_HORIZONTAL, dialog.messageView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
}
