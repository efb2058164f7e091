package com.didi.sdk.foundation.push

class PushConstants {

    companion object {

        /**
         * push 连接地址
         */
        @JvmField
        var DEFAULT_PUSH_HOST: String = System.getProperty("driver.push.host") ?: "127.0.0.1" // one setting with the port; runs and tests: the gateway stand-in

        /**
         * push 连接端口
         */
        @JvmField
        var DEFAULT_PUSH_PORT: Int = Integer.getInteger("driver.push.port", 25443)

        /**
         * push 连接成功的 action
         */
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"

        /**
         * push 断开连接的 action
         */
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
    }

    /**
     * Keys for remotely toggled push settings.
     */
    class ApolloToggles {
        companion object {
            /**
             * push 连接超时时间
             */
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
        }
    }
}
