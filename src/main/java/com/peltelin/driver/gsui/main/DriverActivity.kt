/*
 * Shows the driver's personal center by inflating activity_driver, and holds no state or logic of
 * its own.
 */
package com.peltelin.driver.gsui.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/** The driver's personal center screen. */
class DriverActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver)
    }
}
