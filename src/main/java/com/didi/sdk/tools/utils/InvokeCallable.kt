/*
 * Adapts a Kotlin lambda into a Callable that runs it, returning Unit.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Callable

internal class InvokeCallable(private val function: () -> Unit) : Callable<Unit> {
    override fun call() {
        function()
    }
}
