/*
 * Holds the bundle key under which popup fragments store their banner item.
 */
package com.peltelin.driver.home.banner.internal.seventyfiveiwojvam

const val KEY_DATA = "key_data"
