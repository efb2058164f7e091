/*
 * Builds a LayoutInflater from SystemUtil's context on each call; being private, it is reachable
 * only within this file.
 */
package com.didi.sdk.foundation.tools

import android.view.LayoutInflater

private object ExtFunctionUtilCompanionLayoutInflater : () -> LayoutInflater {
    override fun invoke(): LayoutInflater = LayoutInflater.from(SystemUtil.context)
}
