/*
 * Lists the two HTTP methods a request can be sent with.
 */
package com.didi.sdk.foundation.net.core

enum class NetRequestType {
    GET, POST
}
