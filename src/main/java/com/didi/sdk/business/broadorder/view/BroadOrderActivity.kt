/*
 * Hosts the broad-order screen. A static start method launches the activity in a new task and
 * records whether the app was in the background. onCreate subscribes the activity to the view
 * model's order LiveData, and each emitted order goes to showBroadOrder, which picks a speed or
 * grab fragment for the single container. The first non-null order wins and later orders are
 * dropped. forward is how a shown page moves to another fragment in the same container.
 */
package com.didi.sdk.business.broadorder.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.broadorder.BroadOrderServiceProvider
import com.didi.sdk.business.broadorder.R
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.seventyfivecsynpnphp.BroadOrderTechOmegaUtil
import com.didi.sdk.business.broadorder.view.show.BaseBroadOrderFragment
import com.didi.sdk.business.broadorder.view.show.GrabOrderFragment
import com.didi.sdk.business.broadorder.view.show.SpeedOrderFragment
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.tools.utils.AppUtil

@BroadOrderServiceProvider.Filtering(policy = BroadOrderServiceProvider.OrderFilteringPolicy.DISCARD)
class BroadOrderActivity : BaseRawActivity(), Observer<BroadOrder?> {

    /**
     * Set when the first order is shown and never cleared here, so it blocks every later order for
     * the life of this activity.
     */
    private var mShowFragment: BaseBroadOrderFragment? = null
    private var mIsOpenFromBackground = false

    override fun onChanged(broadOrder: BroadOrder?) {
        showBroadOrder(broadOrder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transparentStatusBar = false
        titleBarConfig = TitleBarConfig.Builder()
                .setBackgroundColor(R.color.transparent).build()

        mIsOpenFromBackground = intent.getBooleanExtra(IS_OPEN_FROM_BACKGROUND, false)
        setContentView(R.layout.activity_borad_order)
        val viewModel = ViewModelProviders.of(this).get(BroadOrderViewModel::class.java)
        // Passing this as both lifecycle owner and observer means onChanged fires only while the
        // activity is active, and the observer is removed when the activity is destroyed.
        viewModel.broadOrderLiveData.observe(this, this)

        AppLogger.getInstance().info("BroadOrderActivity -- > onCreate")
        BroadOrderTechOmegaUtil.techTrackBroadOrderShown(mIsOpenFromBackground)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        AppLogger.getInstance().info("BroadOrderActivity -- > onNewIntent")
        // The flag still holds the value read in onCreate; the extra on the new intent is not
        // read.
        BroadOrderTechOmegaUtil.techTrackBroadOrderShown(mIsOpenFromBackground)
    }

    /**
     * super is not called, so the back key leaves the page open and only logs.
     */
    override fun onBackPressed() {
        AppLogger.getInstance().warn("${TAG}onBackPressed")
    }

    fun showBroadOrder(broadOrder: BroadOrder?) {
        if (broadOrder == null) {
            AppLogger.getInstance().warn("${TAG}Cancel show broad order. (empty order cache)")
            return
        }

        if (mShowFragment != null) {
            AppLogger.getInstance().warn("${TAG}Cancel show broad order. (there is page already)")
            return
        }

        // For example, an order with isSpeedOrder true gets SpeedOrderFragment, and any other
        // order gets GrabOrderFragment.
        mShowFragment = if (broadOrder.isSpeedOrder) SpeedOrderFragment() else GrabOrderFragment()
        supportFragmentManager.beginTransaction()
                .replace(R.id.order_show_layout, mShowFragment!!)
                .commit()
    }

    /**
     * 跳转其他页面
     */
    fun forward(fragment: Fragment) {
        // A fragment that is already attached is refused, since committing the same instance again
        // would fail.
        if (fragment.isAdded) {
            AppLogger.getInstance().warn("${TAG}Cancel forward page. (has added already)")
            return
        }

        // A commit after the state is saved throws IllegalStateException; it is caught and logged
        // so the activity stays up.
        try {
            AppLogger.getInstance().warn("${TAG}forward $fragment")
            supportFragmentManager.beginTransaction()
                    .replace(R.id.order_show_layout, fragment)
                    .commit()
        } catch (e: Exception) {
            AppLogger.getInstance().warn("${TAG}Failed to forward page. $fragment, ${e.localizedMessage}")
        }
    }

    companion object {
        private const val TAG = "BroadOrderActivity -> "

        private const val IS_OPEN_FROM_BACKGROUND = "IS_OPEN_FROM_BACKGROUND"

        @JvmStatic
        fun actionStart(context: Context?) {
            // Falls back to the context held by the service when the caller passes null.
            val ctx = context ?: ContextProviderService.getInstance().context
            if (ctx == null) {
                AppLogger.getInstance().warn("${TAG}Cancel to start broad order page. (context is null)")
                return
            }

            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
            // start this page.
            val intent = Intent(ctx, BroadOrderActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // The background state is sampled now, at launch, and is read once in onCreate.
            intent.putExtra(IS_OPEN_FROM_BACKGROUND, AppUtil.AppState.isAppBackground(ctx))

            try {
                ctx.startActivity(intent)
            } catch (t: Throwable) {
                AppLogger.getInstance().warn("${TAG}Failed to start broad order page. ", t)
            }
        }
    }
}
