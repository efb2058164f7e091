/*
 * Wraps a Kotlin lambda as a Runnable that code outside this module can use.
 */
package com.didi.sdk.tools.utils

class PublicInvokeRunnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
