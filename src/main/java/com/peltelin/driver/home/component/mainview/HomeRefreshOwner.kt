package com.peltelin.driver.home.component.mainview

/** Who asked for a reload of the home list. */
internal class HomeRefreshOwner(val fragment: HomeFragment)
