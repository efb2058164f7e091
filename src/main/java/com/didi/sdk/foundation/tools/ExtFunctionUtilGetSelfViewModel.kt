/*
 * A function object that takes a ViewModel; invoking it has no effect and returns Unit.
 */
package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

object ExtFunctionUtilGetSelfViewModel : (ViewModel) -> Unit {
    override fun invoke(viewModel: ViewModel) {}
}
