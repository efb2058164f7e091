package com.peltelin.driver.msg

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.WebPageRouter
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.msg.msgbox.MsgBoxActivity

/**
 * Keeps the home message cards (from the home data and from pushes, newest first, one per id) and
 * opens what a card points to.
 */
object MsgNavigator {
    private val msgs = ArrayList<HomeMsg>()
    private val homeMsgs = MutableLiveData<List<HomeMsg>>(emptyList())

    @JvmStatic
    fun getHomeMsgs(): LiveData<List<HomeMsg>> = homeMsgs

    /** A pushed message joins the home list. */
    @JvmStatic
    fun handleMsg(msg: HomeMsg) {
        AppLogger.getInstance().info("MsgNavigator", "handleMsg ${msg.mId} type ${msg.mType}")
        putAll(listOf(msg))
    }

    /** The backend's message list merged with what pushes brought. */
    @JvmStatic
    fun putAll(list: List<HomeMsg>) {
        val snapshot = synchronized(msgs) {
            for (msg in list.asReversed()) {
                msgs.removeAll { it.mId != null && it.mId == msg.mId }
                msgs.add(0, msg)
            }
            ArrayList(msgs)
        }
        homeMsgs.postValue(snapshot)
    }

    /** [from]: 1 the card's button, 3 the card itself. A card without url opens the message box. */
    @JvmStatic
    fun navigate(context: Context, msg: HomeMsg, from: Int) {
        AppLogger.getInstance().info("MsgNavigator", "navigate ${msg.mId} from $from")
        if (msg.mUrl.isNullOrEmpty()) {
            MsgBoxActivity.start(context)
        } else {
            WebPageRouter.getInstance().openUrl(context, msg.mUrl)
        }
    }
}
