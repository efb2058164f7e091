/*
 * Hosts one HybridWebFragment for the url extra, created with the title bar and history back
 * turned on.
 */
package com.didi.sdk.foundation.hybrid

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/** A web page screen with a title bar and back. */
class WebActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // On re-creation the fragment manager restores the page itself, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.web_page_container, WebPageFactory.create(intent.getStringExtra(EXTRA_URL), true))
                .commit()
        }
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
