package com.peltelin.driver.home.banner.internal.seventyfiveiwojvam

import com.peltelin.driver.home.banner.internal.PopupDialogFragment

/** Holds the popup whose pages changed, for [PopupRefreshRunnable]. */
class PopupManager(val popup: PopupDialogFragment)
