/*
 * Keeps one banner popup per key and guards the banner request with a per-key in-flight flag.
 * start registers the running-order receiver once and then requests. stop unregisters the
 * receiver, releases the popup and clears the flag, so a later start can request again. setBanners
 * replaces any shown popup with a new one on the current activity.
 */
package com.peltelin.driver.home.banner

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.splash.model.BannerResponse

/**
 * The home popup banners: requested when the home screen starts and again whenever a running-order
 * check finds no order; shown as one popup over the current screen.
 */
object HomeBanner {
    const val bannerKey = "home_popup"
    private val popups = HashMap<String, PopupDialogFragment>()
    private val requesting = HashMap<String, Boolean>()
    private var receiver: CheckPendingOrderReceiver? = null

    fun start() {
        // Repeated start calls register only one receiver, though each still requests.
        if (receiver == null) {
            receiver = CheckPendingOrderReceiver().also { BroadcastUtil.registerReceiver(it, "action_running_order_result") }
        }
        request()
    }

    fun stop() {
        receiver?.let { BroadcastUtil.unregisterReceiver(it) }
        receiver = null
        getPopup(bannerKey)?.release()
        setPopup(bannerKey, null)
        setRequesting(bannerKey, false)
    }

    fun onRunningOrderResult() = request()

    private fun request() {
        // A request made while the flag is set is skipped, not queued.
        if (isRequesting(bannerKey)) return
        setRequesting(bannerKey, true)
        SplashApi.requestPopupBanners(BannerRequestCallback())
    }

    fun getPopup(key: String): PopupDialogFragment? = popups[key]

    fun setPopup(key: String, popup: PopupDialogFragment?) {
        if (popup == null) popups.remove(key) else popups[key] = popup
    }

    fun isRequesting(key: String) = requesting[key] == true

    fun setRequesting(key: String, value: Boolean) {
        requesting[key] = value
    }

    fun setBanners(key: String, banners: ArrayList<BannerResponse.Data>) {
        val items = banners.map { it.toItem() }
        val activity = BaseRawActivity.getCurrentActivity() as? FragmentActivity
        // With no items or no current FragmentActivity, the old popup is left as it is.
        if (items.isEmpty() || activity == null) return
        // The old popup is released, so its dismissal does not reach its listener.
        getPopup(key)?.release()
        val popup = PopupDialogFragment.newInstance(ArrayList(items))
        popup.attach(activity.supportFragmentManager, BannerDismissListener())
        setPopup(key, popup)
        popup.show()
    }
}
