/*
 * Builds the home list's header row from a HeaderInfo: the head titles, the address, and one text
 * block that stacks card-related titles one per line. Any text that is null or empty hides its
 * view.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R
import com.peltelin.driver.home.model.HomePageInfo

/** The home list's header: reward head, location, card groups, the new-driver activity and reward cards. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {
    private val titleView: TextView
    private val subTitleView: TextView
    private val addressView: TextView
    private val cardsView: TextView

    init {
        orientation = VERTICAL
        // RecyclerView layout params let this view sit in the list as an item that is full width
        // and as tall as its content.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.layout_home_header_view, this)
        titleView = findViewById(R.id.header_title)
        subTitleView = findViewById(R.id.header_sub_title)
        addressView = findViewById(R.id.header_address)
        cardsView = findViewById(R.id.header_cards)
    }

    fun bind(info: HomePageInfo.HeaderInfo) {
        setText(titleView, info.head?.title)
        setText(subTitleView, info.head?.subTitle)
        setText(addressView, info.address)
        val lines = ArrayList<String?>()
        info.cardGroups?.forEach { lines.add(it.title) }
        // The activity line joins its title and its current card's title. For example, groups A
        // and B, activity New with card Day 1, and reward card R give the lines A, B, New · Day 1
        // and R. If both activity titles are null, the line stays as an empty line and is not
        // dropped.
        info.userActivity?.let { lines.add(listOfNotNull(it.title, it.currentCard?.title).joinToString(" · ")) }
        info.rewardCards?.forEach { lines.add(it.title) }
        setText(cardsView, lines.filterNotNull().joinToString("\n"))
    }

    /** A partial update may carry a new header under "header". */
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        (payloads["header"] as? HomePageInfo.HeaderInfo)?.let { bind(it) }
    }

    private fun setText(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
