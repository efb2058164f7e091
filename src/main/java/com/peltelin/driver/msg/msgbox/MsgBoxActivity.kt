/*
 * Opens the message box screen, which only sets its layout. start adds FLAG_ACTIVITY_NEW_TASK for
 * a non-Activity context, because Android will not start an activity from such a context without
 * it.
 */
package com.peltelin.driver.msg.msgbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/** The message box screen. */
class MsgBoxActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_box)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MsgBoxActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
