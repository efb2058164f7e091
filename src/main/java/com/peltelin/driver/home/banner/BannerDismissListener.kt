/*
 * Closes the popup stored under HomeBanner.bannerKey when the dialog reports a dismissal, then
 * clears that stored entry.
 */
package com.peltelin.driver.home.banner

import com.peltelin.driver.home.banner.internal.PopupDialogFragment

internal class BannerDismissListener : PopupDialogFragment.OnDismissListener {
    override fun onDismiss() {
        HomeBanner.getPopup(HomeBanner.bannerKey)?.also {
            it.dismiss()
        }
        HomeBanner.setPopup(HomeBanner.bannerKey, null)
    }

}
