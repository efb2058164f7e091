/*
 * A lifecycle callback that waits for the first SugSearchActivity to be created, unregisters
 * itself, and then uses reflection to swap that activity's list item click listener. The
 * replacement is a SearchItemClickListener that wraps the original listener together with the
 * distance checker. Because it unregisters on the first match, only one search activity gets the
 * wrapper.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.AdapterView
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.map.sug.business.model.CheckDistanceModel
import com.didi.sdk.business.api.AbstractActivityLifecycleCallbacks
import com.didi.sdk.tools.utils.ReflectUtils

class DistanceCheckerCallbacks(private val application: Application,
                               private val distanceChecker: SugPoiSearchManager.DistanceChecker)
    : AbstractActivityLifecycleCallbacks() {

    /**
     * Unregistering happens before injection, so activities created later no longer reach this
     * callback.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 检查是不是在SugSearchActivity里
        if (activity is SugSearchActivity) {
            // 注销生命周期回调
            application.unregisterActivityLifecycleCallbacks(this)
            // 替换Listener
            doInject(activity, distanceChecker)
        }
    }

    /**
     * 替换列表选项点击监听器
     */
    private fun doInject(activity: Activity, distanceChecker: SugPoiSearchManager.DistanceChecker) {
        // If the field holds null, the let block is skipped and the activity keeps its listener
        // unchanged.
        val oriListener = ReflectUtils.getField(activity, "mSearchListItemClickListener") as AdapterView.OnItemClickListener?
        oriListener?.let {
            // The wrapper is given this callbacks object, the checker and the original listener it
            // replaces.
            ReflectUtils.setField(activity, "mSearchListItemClickListener",
                SearchItemClickListener(this, distanceChecker, it))
        }

    }

    /**
     * SugSearchActivity的mCheckDistanceModel为空时, 设为distanceChecker
     */
    private fun ensureDistanceCheckerNoNull(distanceChecker: SugPoiSearchManager.DistanceChecker) {
        val checkDistanceModel = ReflectUtils.getField(
            SugSearchActivity::class.java, "mCheckDistanceModel") as CheckDistanceModel?
        if (checkDistanceModel == null) {
            ReflectUtils.setField(SugSearchActivity::class.java,
                "mCheckDistanceModel", distanceChecker)
        }
    }
}
