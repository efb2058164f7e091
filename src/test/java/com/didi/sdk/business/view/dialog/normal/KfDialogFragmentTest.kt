/*
 * Robolectric tests for KfDialogFragment, which reads a serialized DialogInfo from its arguments.
 * The first test checks that the title, content and buttons are shown and that a button click
 * reaches the callback and closes the dialog when the button has autoDismiss set. The second test
 * checks that a positive showTime counts down once per second through onDismissTimeTick and then
 * dismisses the dialog.
 */
package com.didi.sdk.business.view.dialog.normal

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class KfDialogFragmentTest {
    /**
     * Records each tick rounded to the nearest whole second; adding 500 turns 2999 ms into 3 and
     * 1001 ms into 1.
     */
    class TickingDialog : KfDialogFragment() {
        val ticks = mutableListOf<Long>()

        override fun onDismissTimeTick(millisUntilFinished: Long) {
            ticks += (millisUntilFinished + 500) / 1000
        }
    }

    @Test
    fun showsTheDialogInfoAndAButtonClickReachesTheCallback() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val info = DialogInfo.Builder().title("Order taken").content("Another driver was faster")
            .addButton(DialogInfo.DialogButtonInfo.Builder().setText("Cancel").setButtonType(2).build())
            .addButton(DialogInfo.DialogButtonInfo.Builder().setText("OK").setButtonType(3).setAutoDismiss(true).build())
            .build()
        val clicks = mutableListOf<Int>()
        val fragment = KfDialogFragment().apply {
            // Records only the button type of each click.
            setBtnClickCallback(DialogServiceProvider.ButtonClickCallback { type, _, _ -> clicks += type })
            // The info has to be Serializable because it travels in the arguments bundle under
            // ARG_DIALOG_INFO.
            arguments = Bundle().apply { putSerializable(KfDialogFragment.ARG_DIALOG_INFO, info) }
        }
        fragment.show(activity.supportFragmentManager, "kf")
        // show commits the fragment through the looper, so the looper must be drained before
        // requireView works.
        ShadowLooper.idleMainLooper()

        val root = fragment.requireView()
        fun text(id: Int) = root.findViewById<TextView>(id)
        assertEquals("Order taken", text(com.didi.sdk.tools.widgets.R.id.title).text.toString())
        assertEquals("Another driver was faster", text(com.didi.sdk.tools.widgets.R.id.content).text.toString())
        val buttons = root.findViewById<LinearLayout>(com.didi.sdk.tools.widgets.R.id.buttons)
        // Buttons are laid out in the order they were added.
        assertEquals(listOf("Cancel", "OK"), (0 until buttons.childCount).map { (buttons.getChildAt(it) as TextView).text.toString() })

        // Clicks "OK", which has type 3 and autoDismiss, so the callback hears 3 and the fragment
        // is removed.
        buttons.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(3), clicks)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun positiveShowTimeTicksEachSecondThenDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TickingDialog()
        fragment.arguments = Bundle().apply {
            // A showTime of 3000 ms with no title set.
            putSerializable(KfDialogFragment.ARG_DIALOG_INFO, DialogInfo.Builder().content("c").build().apply { showTime = 3000 })
        }
        fragment.show(activity.supportFragmentManager, "kf")
        ShadowLooper.idleMainLooper()
        // With no title given, the title view is hidden.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(com.didi.sdk.tools.widgets.R.id.title).visibility)
        // Four seconds is past the 3-second showTime, which allows ticks of 3, 2 and 1 and then
        // the dismissal.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf(3L, 2L, 1L), fragment.ticks)
        assertFalse(fragment.isAdded)
    }
}
