/*
 * Runnable that reloads the home list of the owner's fragment.
 */
package com.peltelin.driver.home.component.mainview

internal class HomeRefreshRunnable(
    private val owner: HomeRefreshOwner
) : Runnable {
    override fun run() {
        HomeFragment.reloadHomeList(owner.fragment)
    }
}
