/*
 * Moves its controller to the seen state, but only if the controller is still showing when the
 * task runs.
 */
package com.peltelin.driver.home

class HomeViewTask(private val owner: HomeController) : Runnable {
    override fun run() {
        if (HomeController.isShowing(owner)) {
            HomeController.setState(owner, HomeController.STATE_SEEN)
        }
    }
}
