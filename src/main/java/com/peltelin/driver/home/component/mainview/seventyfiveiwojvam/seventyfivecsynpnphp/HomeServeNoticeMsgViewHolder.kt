/*
 * Message holder that reuses HomeNormalMsgViewHolder's layout and binding. build inflates that
 * parent's LAYOUT_ID, and the card-click override only calls the parent, so a tap behaves the same
 * as in the parent.
 */
package com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfivecsynpnphp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.msg.db.HomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    override fun performCardClick(msg: HomeMsg) {
        super.performCardClick(msg)
    }

    companion object {

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeServeNoticeMsgViewHolder {
            val view = layoutInflater.inflate(HomeNormalMsgViewHolder.LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(view)
        }
    }
}
