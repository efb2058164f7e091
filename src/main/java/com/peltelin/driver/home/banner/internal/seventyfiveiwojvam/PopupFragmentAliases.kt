package com.peltelin.driver.home.banner.internal.seventyfiveiwojvam

// The popup page classes of the sibling package, under the names this package uses.
typealias PopupBannerItemFragment = com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
typealias PopupWebViewFragment = com.peltelin.driver.home.banner.internal.fragment.PopupWebViewFragment
typealias CloseClickListener = com.peltelin.driver.home.banner.internal.fragment.CloseClickListener
