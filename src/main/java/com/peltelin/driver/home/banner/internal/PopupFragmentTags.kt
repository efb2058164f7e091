/*
 * Defines the popup fragment tag name, visible only inside this file.
 */
package com.peltelin.driver.home.banner.internal

private const val TAG_FRAGMENT = "PopupFragment"
