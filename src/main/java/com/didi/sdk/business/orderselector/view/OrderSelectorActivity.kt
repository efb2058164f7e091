/*
 * Shows a screen of order tabs paged by an XViewPager, using the tab types from
 * FlavorConfig.getTabs(). That same list drives two things: the pager adapter and the set of touch
 * dispatchers created by OrderSelectorViewModelFactory. Every ACTION_DOWN reaching the activity
 * goes to those dispatchers first and then through normal dispatch. Tab selection changes switch
 * the title between bold 36dp and plain 32dp. actionStart launches the screen from any context.
 */
package com.didi.sdk.business.orderselector.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.orderselector.FlavorConfig
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.widgets.XViewPager
import com.google.android.material.tabs.TabLayout

class OrderSelectorActivity : BaseRawActivity(), View.OnClickListener,
    TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isStatusBarTransparent = false
        rawConfig = BaseRawActivity.RawConfig.Builder(BaseRawActivity.RawConfig.obtain()).setNeedTitleBar(true).build()
        setContentView(R.layout.activity_order_chooser)
        findViewById<View>(R.id.backBtn).setOnClickListener(this)
        // This one list feeds both the dispatcher setup and the adapter, so both see the same tab
        // types.
        val types = FlavorConfig.getTabs()
        loadTouchEventDispatchersWithTabType(types)
        findViewById<XViewPager>(R.id.viewPager).apply {
            val adapter = PagesAdapter(this@OrderSelectorActivity.supportFragmentManager)
            adapter.setData(types)
            setAdapter(adapter)

        }
        val tabLayout = findViewById<TabLayout>(R.id.tabBar).apply {
            // The pager must already have its adapter here, because setupWithViewPager builds the
            // tabs from that adapter.
            setupWithViewPager(this@OrderSelectorActivity.findViewById(R.id.viewPager))
            addOnTabSelectedListener(this@OrderSelectorActivity)
        }

        // A single tab needs no indicator or selection colouring
        if (findViewById<XViewPager>(R.id.viewPager)?.adapter?.count ?: 0 == 1) {
            tabLayout.setSelectedTabIndicator(null)
            tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
            tabLayout.setTabTextColors(Color.BLACK, Color.BLACK)
        }
    }

    override fun onClick(v: View?) {
        finish()
    }

    /**
     * Filled once during onCreate, in tab-list order; types whose view model factory returns null
     * add nothing.
     */
    private val _touchEventDispatchers = ArrayList<ViewTouchEventDispatcher>()

    private fun loadTouchEventDispatchersWithTabType(tabs: List<OrderTabType>) {
        val viewModelFactory = OrderSelectorViewModelFactory()
        tabs.forEach { type ->
            viewModelFactory.create(type, this)?.also { _touchEventDispatchers.add(it) }
        }
    }

    // Forwards only ACTION_DOWN events to the registered dispatchers
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Null events and any action other than ACTION_DOWN skip the dispatchers entirely.
        ev?.takeIf { it.action == MotionEvent.ACTION_DOWN }
            ?.run { _touchEventDispatchers.forEach { it.dispatchTouchEvent(this) } }
        // Always runs after the dispatchers, so they observe the touch but cannot stop it from
        // reaching the views.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reselecting keeps the already-applied selected style, so nothing changes.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Reverses what onTabSelected applies, restoring plain text at the 32dp dimen.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        Log.e("jdoe", "onTabUnselected ${tab.text}")
        val tabView = tab.view

        // The first TextView child holds the tab title
        (tabView.children.firstOrNull { it is TextView } as? TextView)?.apply {
            paint?.isFakeBoldText = false
            Log.e("jdoe", "onTabUnselected ${tab.text}" + "size 32dp")
            // COMPLEX_UNIT_PX uses the dimen value directly as pixels, with no further scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getDimen(R.dimen._32_dp))
            invalidate()

        }

    }

    /**
     * Marks the chosen tab with fake-bold text at the larger 36dp dimen, set in pixels.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        Log.e("jdoe", "onTabSelected ${tab.text}")
        val tabView = tab.view

        // The first TextView child holds the tab title
        (tabView.children.firstOrNull { it is TextView } as? TextView)?.apply {
            Log.e("jdoe", "onTabUnselected ${tab.text}" + "size 36dp")
            paint?.isFakeBoldText = true
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getDimen(R.dimen._36_dp))
            invalidate()
        }

    }

    /**
     * Implemented by objects from OrderSelectorViewModelFactory; they receive only ACTION_DOWN
     * events from this activity.
     */
    interface ViewTouchEventDispatcher {
        fun dispatchTouchEvent(ev: MotionEvent)
    }

    companion object {
        /**
         * With a null context, the launch falls back to the application context from
         * ContextProviderService.
         */
        @JvmStatic
        fun actionStart(context: Context?) {
            (context ?: ContextProviderService.getInstance().appContext).run ctx@{
                Intent(this, OrderSelectorActivity::class.java).run {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity, such as the application context.
                    if (this@ctx !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    this@ctx.startActivity(this)
                }
            }
        }
    }
}
