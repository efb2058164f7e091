/*
 * Handles a denied record permission. It marks the permission handled, tells the callback, and
 * then picks a follow-up dialog from the permission's scene. Scenes 0 to 2 report through
 * RecordPermission.report whether a dialog was made; scene 1 also asks for an online-state change,
 * and scene 2 may store a record uid. Any dialog that results is cached in fragmentCache by scene
 * as a weak reference, so the cache does not keep the dialog alive.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.tools.utils.CommonUtils
import java.lang.ref.WeakReference

internal class RecordPermissionDeniedAction(
        private val recordPermission: RecordPermission,
        private val permission: PermissionServiceProvider.Permission,
        private val callback: PermissionServiceProvider.PermissionCallback?,
        private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        // The permission is marked handled before the callback runs, which is the reverse of the
        // order in the granted action.
        recordPermission.markHandled(permission)
        callback?.onDenied(permission)

        // Each branch returns the dialog it built or null, and scenes outside 0 to 3 show nothing.
        val dialogFragment = when (permission.scene) {
            0 -> {
                recordPermission.orderErrorCard(activity, callback, permission)
                        .also {
                            // The report code is fixed per scene (6, 7 or 12), and the flag is "2"
                            // when a dialog was returned and "0" when none was.
                            if (it != null) {
                                RecordPermission.report(6, "2")
                                OmegaTracker.getInstance().trackEvent("kf_home_orderInErrCard_sw", mapOf("page" to "home"))
                            } else {
                                RecordPermission.report(6, "0")
                            }
                        }
            }
            1 -> {
                recordPermission.onlineStateDialog(activity, callback, permission)
                        .also {
                            // This change is requested whether or not the dialog was created.
                            OnlineStateService.getInstance().changeState(OnlineStateServiceProvider.StateChangeRequest.create())
                            if (it != null) {
                                RecordPermission.report(7, "2")
                            } else {
                                RecordPermission.report(7, "0")
                            }
                        }
            }
            2 -> {
                recordPermission.audioRecordDialog(activity, callback, permission)
                        .also {
                            if (it != null) {
                                RecordPermission.report(12, "2")

                                // The uid is stored under recordKey only when a dialog was shown
                                // and getAudioRecordConfig returns a non-null config.
                                RecordService.getInstance().getAudioRecordConfig()?.also { audioRecordConfig ->
                                    val uid = getRecordUid(audioRecordConfig)
                                    CommonUtils.putValue(recordPermission.recordKey, uid)
                                }
                            } else {
                                RecordPermission.report(12, "0")
                            }
                        }
            }
            3 -> {
                // Scene 3 shows its fallback dialog but sends no report.
                recordPermission.fallbackDialog(activity, callback, permission)
            }
            else -> null
        }
        // A null result leaves any earlier cache entry for this scene in place.
        if (dialogFragment != null) {
            recordPermission.fragmentCache[permission.scene] = WeakReference(dialogFragment)
        }
    }
}
