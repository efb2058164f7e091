/*
 * Keeps the driver's listen mode settings in one LiveData and syncs them with the backend. fetch
 * replaces the value with the server's answer, save changes the local value first and then posts
 * it, and both go through publish, which also hands the destination name to ModeSettingsService.
 * The destination page observes the value and calls save and clearDestination; open,
 * getPoiFromIntent and showDialog are helpers for that page.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.ModeSettingsService
import com.didi.sdk.business.modesettings.dest.DestView
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.foundation.map.SugPoiSearchManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.Request
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.Gson

/**
 * The listen mode settings: fetched from dGetListenMode, saved through dSetListenMode; the latest
 * value is in [listenMode] (main thread).
 */
object ModeSettings {
    @JvmStatic
    val listenMode = MutableLiveData<ListenModeResponse?>()

    @JvmStatic
    val context: Context
        get() = ContextProviderService.getInstance().appContext

    @JvmStatic
    fun open(context: Context) {
        val intent = Intent(context, DestView::class.java)
        // Starting an activity from a non-activity context requires the new task flag.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * JvmOverloads gives Java callers a form without arguments. On an error listenMode keeps its
     * old value and done receives null.
     */
    @JvmStatic
    @JvmOverloads
    fun fetch(done: ((ListenModeResponse?) -> Unit)? = null) {
        val request = Request.RequestBuilder()
            .url(ModeSettingsConstants.getApiUrl() + ModeSettingsConstants.getGetApiName()).build()
        NetClient.getInstance().send(request, object : NetRequestCallback<ListenModeResponse> {
            override fun onReceiveResponse(id: String?, response: ListenModeResponse?) {
                // Published before done runs, so done already sees the new value in listenMode.
                publish(response)
                done?.invoke(response)
            }

            override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
                ModeSettingsLog.log("get listen mode failed: ${baseNetResponse.errno} ${baseNetResponse.errmsg}")
                done?.invoke(null)
            }
        })
    }

    /** Keeps the filter as the current one and sends it to the backend. */
    @JvmStatic
    fun save(filter: ListenModeResponse.FilterOrder) {
        // Edits the current response in place, or a new empty one, so the listen mode and anything
        // else already fetched is kept. The change is published before the request and an error is
        // only logged, so the local value stays as saved.
        val response = listenMode.value ?: ListenModeResponse()
        val data = response.data ?: ListenModeResponse.Data().also { response.data = it }
        data.fiterOrder = filter
        publish(response)
        // listen_mode is 0, the Data default, when nothing has been fetched yet.
        val request = Request.RequestBuilder().method(NetRequestType.POST)
            .url(ModeSettingsConstants.getApiUrl() + ModeSettingsConstants.getSetApiName())
            .addParam("listen_mode", data.listenMode)
            .addParam("filter_order", Gson().toJson(filter)).build()
        ModeSettingsOmegaUtil.kf_orderFilter_save_ck(filter)
        NetClient.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {}

            override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
                ModeSettingsLog.log("set listen mode failed: ${baseNetResponse.errno} ${baseNetResponse.errmsg}")
            }
        })
    }

    /** The current listen mode, also as ModeSettingsService's config (its destination's name). */
    private fun publish(response: ListenModeResponse?) {
        // Uses setValue, so this must run on the main thread; a null response clears the value and
        // sets a config with a null name.
        listenMode.value = response
        ModeSettingsService.getInstance().config = ModeSettingsService.Config(response?.data?.fiterOrder?.destination?.name)
    }

    @JvmStatic
    fun clearDestination() {
        // When settings are loaded this is the live filter object, changed in place before it is
        // saved.
        val filter = listenMode.value?.data?.fiterOrder ?: ListenModeResponse.FilterOrder()
        filter.destination = null
        save(filter)
    }

    @JvmStatic
    fun getPoiFromIntent(intent: Intent): MapServiceProvider.Poi? {
        // Null when the search result carries no POI; otherwise only name, address and coordinates
        // are copied.
        val picked = SugPoiSearchManager.getPoi(intent) ?: return null
        return MapServiceProvider.Poi().apply {
            name = picked.name
            address = picked.address
            latitude = picked.lat
            longitude = picked.lng
        }
    }

    @JvmStatic
    fun showDialog(context: Context?, dialogInfo: DialogInfo) {
        // Uses the given context when it is a FragmentActivity, else the current activity; with
        // neither, no dialog is shown.
        val activity = context as? FragmentActivity
            ?: ContextProviderService.getInstance().currentActivity as? FragmentActivity ?: return
        DialogServiceManager.getInstance().showDialog(activity, dialogInfo, null)
    }
}
