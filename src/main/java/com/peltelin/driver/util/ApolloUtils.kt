/*
 * Wraps the Apollo toggle lookup, returning only whether the named switch is allowed, and names
 * the toggle keys for the upgrade and phone-change features.
 */
package com.peltelin.driver.util

import com.didichuxing.apollo.sdk.Apollo

/**
 * apollo通用工具类
 */
object ApolloUtils {

    // 版本升级控制开关
    const val UPDATE_APOLLO = "driver_upgrade_tool_switcher"
    // 换手机功能开关
    const val CHANGE_PHONE_APOLLO = "driver_change_phone_switch"

    /**
     * 获取apollo开关
     * @param name: apollo开关名称
     */
    fun getApolloToggle(name: String): Boolean {
        val toggle = Apollo.getToggle(name)
        return toggle.allow()
    }

}
