/*
 * Runnable that refreshes the manager's popup each time it runs.
 */
package com.peltelin.driver.home.banner.internal.seventyfiveiwojvam

internal class PopupRefreshRunnable(private val manager: PopupManager) : Runnable {
    override fun run() {
        manager.popup.refresh()
    }
}
