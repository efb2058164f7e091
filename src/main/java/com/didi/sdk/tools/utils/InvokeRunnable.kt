/*
 * Wraps a Kotlin lambda as a Runnable visible only within this module.
 */
package com.didi.sdk.tools.utils

internal class InvokeRunnable(private val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }
}
