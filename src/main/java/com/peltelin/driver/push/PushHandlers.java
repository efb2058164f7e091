/*
 * Holds three push message handlers, each annotated as a PushMessageHandler service provider and
 * returning a fixed type number from getType(). One refreshes configuration, one rebroadcasts the
 * raw payload inside the app, and one turns a passenger-cancel payload into cancel data for the
 * cancel manager. The outer class only carries shared constants and cannot be instantiated.
 */
package com.peltelin.driver.push;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.peltelin.driver.config.ConfigManager;
import com.didi.sdk.tools.utils.StringUtil;

import org.json.JSONObject;

public final class PushHandlers {
    private static final int TYPE_CONFIG_REFRESH = 22;
    private static final int TYPE_RECEIVE_MSG = 35;
    private static final int TYPE_PASSENGER_CANCEL = 13;
    static final String TAG = "DriverProtobufParser";
    public static final String ACTION_RECEIVE_MSG_BY_PUSH = "action_receive_msg_by_push";

    private PushHandlers() {
    }

    @ServiceProvider(value = com.didi.sdk.business.api.push.PushMessageHandler.class)
    public static class ConfigRefreshHandler implements com.didi.sdk.business.api.push.PushMessageHandler {
        @Override
        public void handle(@Nullable String payload) throws Throwable {
            ConfigManager.getInstance().refresh();
        }

        @Override
        public int getType() {
            return TYPE_CONFIG_REFRESH;
        }
    }

    @ServiceProvider(value = com.didi.sdk.business.api.push.PushMessageHandler.class)
    public static class ReceiveMsgByPushHandler implements com.didi.sdk.business.api.push.PushMessageHandler {
        @Override
        public void handle(@Nullable String payload) throws Throwable {
            // Forwards the payload unchanged, null included, through LocalBroadcastManager, so
            // only receivers registered in this process for ACTION_RECEIVE_MSG_BY_PUSH see it,
            // under the string extra key set below.
            Intent intent = new Intent(PushHandlers.ACTION_RECEIVE_MSG_BY_PUSH);
            intent.putExtra("parameter_receive_msg_data_by_push", payload);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(com.didi.sdk.business.api.AppContextProvider.getInstance().getContext()).sendBroadcast(intent);
        }

        @Override
        public int getType() {
            return TYPE_RECEIVE_MSG;
        }
    }

    @ServiceProvider(value = com.didi.sdk.business.api.push.PushMessageHandler.class)
    public static class PassengerCancelPushHandler implements com.didi.sdk.business.api.push.PushMessageHandler {
        @Override
        public void handle(@Nullable String payload) throws Throwable {
            // Null or empty payloads are dropped before any JSON parsing.
            if (StringUtil.isEmpty(payload)) {
                return;
            }
            try {
                // optString yields an empty string when "oid" is absent, which the next check
                // drops; for {"oid":"123"} the manager receives cancel data with orderId "123".
                String orderId = new JSONObject(payload).optString("oid");
                if (StringUtil.isEmpty(orderId)) {
                    return;
                }
                com.peltelin.driver.orderflow.ordercontrol.cancel.model.PassengerCancelData cancelData = new com.peltelin.driver.orderflow.ordercontrol.cancel.model.PassengerCancelData();
                cancelData.orderId = orderId;
                com.peltelin.driver.orderflow.order.cancel.manager.PassengerCancelManager.getInstance().handleCancel(cancelData);
            } catch (Exception e) {
                e.printStackTrace();
                com.peltelin.driver.sdk.log.DriverLogger.getInstance().log("ps pasnger cancel err");
            }
        }

        @Override
        public int getType() {
            return TYPE_PASSENGER_CANCEL;
        }
    }
}
