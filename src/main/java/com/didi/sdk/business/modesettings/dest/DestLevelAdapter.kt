/*
 * Shows selectable options as cards in a RecyclerView, with one choice at a time stored in the
 * items' selected field. onBindViewHolder styles each card from its item. The selected card gets a
 * rounded gradient built from two AppInfoService color strings and white text. Other cards get a
 * fixed drawable with black and grey text. Tapping an unselected card clears selected on every
 * item in the shared list, marks the tapped one and rebinds all rows.
 */
package com.didi.sdk.business.modesettings.dest

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.modesettings.ModeSettingsTrack
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.model.RealItems

/**
 * The constructor keeps the caller's list reference, so selection changes are written into the
 * caller's own items.
 */
class DestLevelAdapter(private val context: Context, private val list: ArrayList<RealItems.IsDirect>) : RecyclerView.Adapter<DestLevelAdapter.DestLevelHolder>() {
    companion object {
        /**
         * Radius in dp, converted to pixels for each of the four corners when a selected row is
         * bound.
         */
        private const val DP_RADIUS = 10F
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestLevelHolder {
        return DestLevelHolder(LayoutInflater.from(context).inflate(R.layout.dest_level_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: DestLevelHolder, position: Int) {
        val lInfo = list[position]
        holder.levelTitleTV.text = lInfo.title
        holder.levelDescTV.text = lInfo.desc
        // Only selected == 1 counts as chosen; any other value is drawn in the unselected style.
        if (lInfo.selected == 1) {
            holder.itemView.background = constructGradientDrawable(GradientDrawable(), arrayOf(AppInfoService.getInstance().gradientStartColor, AppInfoService.getInstance().gradientEndColor).asList(), topLeftRadius = dp2pxFloat(DP_RADIUS), topRightRadius = dp2pxFloat(DP_RADIUS), bottomLeftRadius = dp2pxFloat(DP_RADIUS), bottomRightRadius = dp2pxFloat(DP_RADIUS))
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.on_way_level_low_bg)
            holder.levelTitleTV.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            holder.levelDescTV.setTextColor(ContextCompat.getColor(context, R.color.color_969699))
        }
        // The listener captures this row's item, so a tap acts on whatever item was bound here
        // most recently.
        holder.itemView.setOnClickListener {
            // Only items with selected == 0 react, so tapping the chosen card sends no track event
            // and triggers no refresh.
            if (lInfo.selected == 0) {
                ModeSettingsTrack.trackRoutePlanClick(lInfo.title)
                list.forEach {
                    it.selected = 0
                }
                lInfo.selected = 1
                // A full refresh is needed because the previously selected row, wherever it sits,
                // must be redrawn as unselected.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets a gradient when two or more colors are given, otherwise a solid color from the first
     * entry (transparent if missing or unparseable), then applies orientation and per-corner
     * radii. For example, ["#FF0000", null] gives a red-to-transparent gradient.
     */
    private fun constructGradientDrawable(
        drawable: GradientDrawable,
        colorStrList: List<String?>?,
        gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.RIGHT_LEFT,
        topLeftRadius: Float = 0F,
        topRightRadius: Float = 0F,
        bottomRightRadius: Float = 0F,
        bottomLeftRadius: Float = 0F
    ): GradientDrawable {
        // A gradient needs at least two colors; otherwise fall back to a solid first color
        colorStrList?.takeIf { it.size >= 2 }
                ?.map { parseAsColor(it) }
                ?.toIntArray()
                ?.let { colors -> drawable.colors = colors }
                ?: drawable.setColor(parseAsColor(colorStrList?.getOrNull(0)))
        drawable.orientation = gradientOrientation
        // cornerRadii takes an x,y pair for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each radius appears twice.
        drawable.cornerRadii = floatArrayOf(topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius)
        return drawable
    }

    private fun parseAsColor(colorStr: String?, @ColorInt default: Int = Color.TRANSPARENT): Int {
        if (colorStr == null) return default
        // A malformed string such as "#12" makes parseColor throw, and the catch returns the
        // default instead.
        return runCatching { Color.parseColor(colorStr) }.getOrDefault(default)
    }

    private fun dp2pxFloat(dp: Float): Float {
        // Uses the system display metrics, not the context's; at density 3.0, 10dp becomes 30px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            Resources.getSystem().displayMetrics)
    }


    override fun getItemCount(): Int = list.size

    /**
     * Looks up the title and description views once for each inflated row.
     */
    class DestLevelHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val levelTitleTV: TextView = itemView.findViewById(R.id.dest_level_title)
        val levelDescTV: TextView = itemView.findViewById(R.id.dest_level_desc)
    }
}
