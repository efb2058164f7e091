package com.peltelin.driver.gsui.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.chuxingjia.driver.R
import com.peltelin.driver.home.banner.HomeBanner

/** The launcher activity: host of the home screen (HomeView) and its popup banners. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        HomeBanner.start()
    }

    override fun onDestroy() {
        HomeBanner.stop()
        super.onDestroy()
    }
}
