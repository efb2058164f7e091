package com.didi.sdk.foundation.push

class PushConstants {

    companion object {

        /**
         * push 连接地址
         */
        const val DEFAULT_PUSH_HOST = "gateway.example"

        /**
         * push 连接端口
         */
        const val DEFAULT_PUSH_PORT = 25443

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
