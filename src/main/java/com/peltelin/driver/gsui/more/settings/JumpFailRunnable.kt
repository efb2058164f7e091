/*
 * Shows a toast telling the user the jump failed and to enable the named permission in settings.
 */
package com.peltelin.driver.gsui.more.settings

import com.didi.sdk.business.api.ToastService

class JumpFailRunnable(private val permission: PermissionManageActivity.PermissionItem) : Runnable {

    override fun run() {
        ToastService.getInstance().show("跳转失败，请前往设置开启" + permission.permissionName() + "权限")
    }
}
