/*
 * Handles links whose scheme is openbrowse by opening the address in their uri query parameter
 * with an outside app through an ACTION_VIEW intent. The String overload parses the URL and hands
 * it to the Uri overload. The shared handler is created lazily on first use, and steps are logged
 * through BusinessLogger.
 */
package com.peltelin.driver.privacy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.didi.sdk.business.api.BusinessLogger

object PrivacyProtocolManager {

    const val TAG = "PrivacyProtocolManager -> "

    fun log(msg: String) {
        BusinessLogger.getInstance().info(TAG, msg)
    }



    // 处理协议
    val webHandler: WebHandler by lazy {
        WebHandler()
    }

    class WebHandler {

        fun handleUrlLoading(context: Context, url: String?): Boolean {
            // A null URL, or one that Uri.parse throws on, yields false without reaching the Uri
            // overload.
            val parsedUri = url?.let { runCatching { Uri.parse(it) }.getOrNull() }
            return if (parsedUri != null) handleUrlLoading(context, parsedUri) else false
        }

        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            if (uri?.scheme == "openbrowse") {
                val query = uri.getQueryParameter("uri")
                // A missing or blank uri parameter falls through to false, so the caller goes on
                // handling the link itself.
                val jumpUrl = query?.takeIf { it.isNotBlank() }
                if (jumpUrl != null) {
                    log("handleUrlLoading url = $uri, jumpUrl = $jumpUrl")
                    val jumpUri = runCatching { Uri.parse(jumpUrl) }.getOrNull()
                    if (jumpUri != null) {
                        // NEW_TASK lets this start from a non-activity context. With no app for
                        // the link the page stays where it is.
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(jumpUri))
                        } catch (e: ActivityNotFoundException) {
                        }
                        // True is returned even when no app opened the link, because the link
                        // counts as handled here.
                        return true
                    }
                }
            }
            return false
        }
    }
}
