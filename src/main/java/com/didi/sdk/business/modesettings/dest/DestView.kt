/*
 * Screen for the destination filter of the listen mode. It observes ModeSettings.listenMode to
 * show the destination name and route levels, then fetches the settings and passes the answer to
 * the presenter. Choosing a destination may first show an intercept dialog with a no-remind
 * checkbox; the POI search result comes back through onActivityResult and is forwarded to the
 * presenter. Every change goes through ModeSettings.save, so the screen redraws from the LiveData
 * rather than from local state.
 */
package com.didi.sdk.business.modesettings.dest

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.StorageService
import com.didi.sdk.business.modesettings.ModeSettings
import com.didi.sdk.business.modesettings.ModeSettingsOmegaUtil
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.business.modesettings.model.RealItems
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.business.view.dialog.normal.KfDialogFragment
import com.didi.sdk.foundation.map.SugPoiSearchManager
import kotlin.jvm.internal.Ref

/**
 * The destination ("direct route") setting: the destination (picked in the POI search, request
 * 1001), its route level and clearing it. Shows the listen mode fetched on opening.
 */
class DestView : BaseRawActivity(), IDestView {
    private lateinit var presenter: DestPresenter
    private lateinit var destName: TextView
    /**
     * Backing list of the level adapter; show refills this same instance so the adapter sees the
     * change.
     */
    private val levels = ArrayList<RealItems.IsDirect>()
    /**
     * Held only by this screen instance; the saved no-remind preference is what skips the dialog
     * across screens.
     */
    private var needDialog = true

    /** The "choose a destination" intercept dialog, once shown. */
    lateinit var dialog: KfDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dest_view_layout)
        presenter = DestPresenter(this, this)
        destName = findViewById(R.id.dest_name)
        val list = findViewById<RecyclerView>(R.id.dest_levels)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = DestLevelAdapter(this, levels)
        destName.setOnClickListener { chooseDest() }
        findViewById<TextView>(R.id.dest_clear).setOnClickListener { clearDestination() }
        findViewById<TextView>(R.id.dest_save).setOnClickListener { ModeSettings.save(currentFilter()) }
        // Observing before fetching means the fetched value, once published, is drawn here as well
        // as passed to the presenter.
        ModeSettings.listenMode.observe(this) { show(it) }
        ModeSettings.fetch { presenter.initView(it) }
    }

    private fun show(response: ListenModeResponse?) {
        val filter = response?.data?.fiterOrder
        destName.text = filter?.destination?.name ?: getString(R.string.dest_choose)
        levels.clear()
        // A null filter leaves the level list empty.
        filter?.isDirect?.let { levels.addAll(it) }
        findViewById<RecyclerView>(R.id.dest_levels).adapter?.notifyDataSetChanged()
    }

    private fun currentFilter() = ModeSettings.listenMode.value?.data?.fiterOrder ?: ListenModeResponse.FilterOrder()

    private fun chooseDest() {
        val storage = StorageService.getInstance().getPreferences(PREFS)
        // Skips the dialog when this screen has turned it off or the driver checked no-remind
        // earlier.
        if (!needDialog || storage.getBoolean("dest_no_remind", false)) {
            onConfirmChooseDest()
            return
        }
        // A mutable box, so the checkbox listener and the confirm callback share the checked
        // state.
        val noRemind = Ref.BooleanRef()
        val checkBox = CheckBox(this).apply {
            setText(R.string.dest_no_remind)
            setOnCheckedChangeListener { _, checked ->
                noRemind.element = checked
                if (checked) ModeSettingsOmegaUtil.kf_direct_route_card_noremind_ck()
            }
        }
        val confirm = DestButtonClickCallback(this, storage, noRemind)
        val close = DestViewButtonClickCallback(this)
        val info = DialogInfo.Builder().setContent(getString(R.string.dest_intercept_content))
            .addButton(DialogInfo.DialogButtonInfo.Builder().setButtonType(2).setText(getString(R.string.dest_confirm)).setAutoDismiss(true).build())
            .addButton(DialogInfo.DialogButtonInfo.Builder().setButtonType(3).setText(getString(R.string.dest_cancel)).build())
            .build()
        // Both callbacks receive every button click, the confirm callback first.
        info.btnClickCallback = DialogServiceProvider.ButtonClickCallback { type, scheme, key ->
            confirm.onClick(type, scheme, key)
            close.onClick(type, scheme, key)
        }
        val fragment = InterceptDialogWithCheckBox.newInstance(info) as InterceptDialogWithCheckBox
        fragment.setOnInterceptPageInitCallBack(DestViewInterceptCallback(this, checkBox))
        dialog = fragment
        fragment.show(supportFragmentManager, "dest_intercept")
    }

    /**
     * Null until the intercept dialog has been shown once on this screen.
     */
    fun getDialogFragment(): DialogFragment? = if (::dialog.isInitialized) dialog else null

    /** Whether choosing a destination asks first (until confirmed once on this screen). */
    fun updateDialogState(need: Boolean) {
        needDialog = need
    }

    fun onConfirmChooseDest() {
        // REQUEST_DEST ties the search result to onActivityResult, which passes it to the
        // presenter.
        SugPoiSearchManager.startDestinationSearch(this, REQUEST_DEST, DestPresenter.Companion.DistanceFilter())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun updateDest(poi: MapServiceProvider.Poi?) {
        val filter = currentFilter()
        // A null POI returns before the filter changes, so nothing is saved; otherwise the live
        // filter is changed in place and saved.
        filter.destination = poi ?: return
        ModeSettings.save(filter)
    }

    override fun clearDestination() = ModeSettings.clearDestination()

    companion object {
        const val REQUEST_DEST = 1001
        private const val PREFS = "mode_settings"
    }
}
