/*
 * Sends tracking GET requests for a list of URLs, with one worker job for each non-empty URL. Each
 * job adds the server-clock time as an "st" parameter only when the URL's host is the tracking
 * host. It then sends the request synchronously on that worker, with caching off and a default
 * callback.
 */
package com.peltelin.driver.splash.api

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.DefaultNetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.Request
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.utils.TimeUtils

object AdTrackHelper {
    private const val RESOURCE_HOST = "tracking.example"

    // Only requests to the tracking host carry the time parameter
    private fun isAddTimeParam(reqUrl: String): Boolean {
        val uri = Uri.parse(reqUrl)
        if (uri != null) {
            val host = uri.host
            // The host must match exactly, so "a.tracking.example" gets no time parameter.
            return if (!TextUtils.isEmpty(host) && RESOURCE_HOST == host) {
                true
            } else {
                false
            }
        }
        return false
    }

    private fun doSendAdReq(reqUrl: String) {
        ThreadUtils.runOnWorker {
            val builder = Request.RequestBuilder()
            if (isAddTimeParam(reqUrl)) {
                // The time is read inside the worker job, so it reflects when the request is
                // built, not when doSendReq was called.
                builder.addParam("st", TimeUtils.serverClock.getCurrentTimeMillis())
            }
            NetClient.getInstance().send(builder.url(reqUrl).method(NetRequestType.GET).cacheable(false).async(false).build(), DefaultNetCallback())
        }
    }

    fun doSendReq(tracks: ArrayList<String>?) {
        // A null or empty list sends nothing.
        if (tracks != null && tracks.size > 0) {
            for (resUrl in tracks) {
                if (StringUtils.isEmpty(resUrl)) {
                    continue
                }
                doSendAdReq(resUrl)
            }
        }
    }
}
