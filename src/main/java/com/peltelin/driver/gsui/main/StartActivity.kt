package com.peltelin.driver.gsui.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** The splash screen: hands over to the main screen. */
class StartActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
