package com.didi.sdk.foundation.hybrid

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.didi.sdk.foundation.hybrid.view.HybridWebFragment

/** Web pages shown inside other screens: no title bar of their own. */
object WebPageFactory {
    fun create(url: String?, hasTitleBar: Boolean = false): Fragment = HybridWebFragment().apply {
        arguments = bundleOf(
            HybridWebFragment.KEY_URL to url,
            HybridWebFragment.KEY_HAS_TITLE_BAR to hasTitleBar,
            HybridWebFragment.KEY_HAS_GO_BACK to hasTitleBar
        )
    }
}
