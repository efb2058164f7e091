/*
 * Builds a vertical list with one row per PermissionItem, each showing the label and whether that
 * permission is granted. Every row opens the same app details settings page, and the tapped item
 * matters only when that page cannot be started.
 */
package com.peltelin.driver.gsui.more.settings

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

/**
 * The permissions the app asks for, each with its state; a tap opens the app's settings page.
 */
class PermissionManageActivity : BaseRawActivity() {

    /** One permission the app asks for. */
    enum class PermissionItem(val permission: String, private val label: String) {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, "定位"),
        RECORD(Manifest.permission.RECORD_AUDIO, "麦克风"),
        CAMERA(Manifest.permission.CAMERA, "相机"),
        STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储"),
        PHONE(Manifest.permission.READ_PHONE_STATE, "读取设备信息");

        /**
         * Exposes the private label for display.
         */
        fun permissionName(): String = label
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mManager = BaseRawActivity.Manager.Builder().withTitleBar(true).build()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(list)
        mTitleBar?.setTitleHasBack(getString(R.string.permission_manage_title)) { finish() }
        // Grant states are checked while onCreate builds the rows, in enum order.
        for (item in PermissionItem.values()) {
            val granted = ContextCompat.checkSelfPermission(this, item.permission) == PackageManager.PERMISSION_GRANTED
            list.addView(KfTextView(this).apply {
                // Row text is the label, two spaces, then the opened or closed string.
                text = item.permissionName() + "  " + getString(if (granted) R.string.opened_already else R.string.closed_already)
                // Padding is in raw pixels, not dp.
                setPadding(40, 32, 40, 32)
                setOnClickListener { openSettings(item) }
            })
        }
    }

    /** Opens the app's settings page; the toast tells the user to go there when it cannot. */
    fun openSettings(item: PermissionItem) {
        try {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        } catch (e: Exception) {
            // Any exception from startActivity, such as no activity handling the settings intent,
            // goes to JumpFailRunnable with the tapped item.
            JumpFailRunnable(item).run()
        }
    }
}
