/*
 * Exposes a static switch whose isAllow check always reports false.
 */
package com.didi.sdk.foundation.net.apollo

class NetIDCApollo {

    companion object{

        @JvmStatic
        fun isAllow() = false

    }

}
