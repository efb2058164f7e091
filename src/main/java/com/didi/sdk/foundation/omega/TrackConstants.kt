/*
 * Holds Omega tracking constants: a package name bound at initialization, two upload hosts and a
 * key name, plus a client-id lookup that always returns null.
 */
package com.didi.sdk.foundation.omega

import android.content.Context

class TrackConstants {

    companion object {

        //初始化omega绑定的虚假包名
        const val OMEGA_VIRTUAL_PACKAGE_NAME="com.example.driver.fictitious"

        const val OMEGA_HOST = "omgup.tracking-saas.example"


        const val MAS_HOST = "omgup.tracking-main.example"

        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"

        @JvmStatic
        fun getGetTuiCid(context: Context): String? {
            return null
        }


    }

}
