/*
 * Collects the order selector's defaults: auto-refresh period, reservation time window,
 * passing-degree thresholds, paging parameters, one server error code and two display strings.
 * Units differ between entries: refresh is 30 seconds, default reserve time is 180 minutes, and
 * the selected range is 1800 seconds.
 */
package com.didi.sdk.business.orderselector.constants

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.foundation.tools.ResourceUtils

class OrderSelectorConstants {

    companion object {
        // 自动刷新周期
        const val AUTO_REFRESH_DURATION_IN_SECOND = 30L
        // 默认预约时间，距当前：3小时
        const val DEFAULT_RESERVE_TIME = 3 * 60L
        // 抢单成功后对话框的持续时间
        const val GRAB_NOTICE_DURATION_IN_SECONDS = 3000

        const val DEFAULT_DISTANCE_LIMIT = -1 // 默认的订单距离限制

        const val DEFAULT_SELECTED_PASSING_DEGREE = 30 // 默认的选择顺路度（%）

        // 默认的过路度下线（未抢到单底板session等待过程）
        const val DEFAULT_PASSING_DEGREE_ON_NO_GRAB = 80

        // 默认选择预约单的时间范围，单位：秒
        const val DEFAULT_SELECTED_TIME_RANGE = 30 * 60
        // 默认修改预约单起点距离终点之间的时间差，单位：分钟
        const val DEFAULT_DIFF_ON_MODIFY_TIME = 5

        // 分页加载相关参数
        const val DEFAULT_ORDER_SORT_TYPE = 0 // 默认的排序方式
        const val DEFAULT_PAGING_INDEX = 0 // 默认的分页加载的初始值（服务端）
        const val DEFAULT_PAGING_SIZE = 10 // 默认的分页加载的数据限制

        // 预留逻辑
        const val CLOSE_ALERT_THRESHOLD_IN_SECOND = 0L // 关闭预约单接听报警时间，单位：秒

        /**
         * Unlike the const values, this string is read from resources once, when the companion
         * object is first initialized, so ResourceUtils must be usable before any non-const member
         * here is touched.
         */
        val AUTO_REFRESH_DESC = ResourceUtils.getString(R.string.auto_refresh_desc)

        val CLOSE_ALERT_DESC = ResourceUtils.getString(R.string.order_selector_close_notice_desc)

        class ErrorNo {

            companion object {
                const val RESPONSE_ILLEGAL_RESERVE_ORDER_DETAIL = 505122 // 该预约单接驾阶段应在个人中心-预约单中完成，或联系客服
            }
        }
    }
}
