/*
 * Function object that closes every popup on the owning dialog fragment when given true, and
 * otherwise reports that this one popup closed.
 */
package com.peltelin.driver.home.banner.internal

internal class PopupCloseCallback(
    private val owner: PopupDialogFragment,
) : (Boolean) -> Unit {
    override fun invoke(closeAll: Boolean) {
        if (closeAll) owner.closeAll() else PopupDialogFragment.notifyClosed(owner)
    }
}
