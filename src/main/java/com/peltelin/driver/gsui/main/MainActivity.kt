package com.peltelin.driver.gsui.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.chuxingjia.driver.R

/** The launcher activity: host of the home screen. */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
