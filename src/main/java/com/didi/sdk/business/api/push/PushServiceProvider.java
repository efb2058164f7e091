/*
 * Declares the DiPush connection service: starting and stopping the link (optionally offline), its
 * connection state and notifications, and listeners for raw, common, DMC, connection-state and
 * on-start events. It also covers receivers for offline and online broadcasts, message sending and
 * third-party push. It is a separate contract from PushService, with its own names for similar
 * operations, such as sendMessage in place of send.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * The push connection service (found through SPI): the DiPush link, its listeners and sending.
 */
public interface PushServiceProvider {
    void init(Context context);

    void clearAllDiPushNotification();

    void release();

    void startPush();

    void startPush(boolean isOffline);

    void stopPush();

    boolean isDiPushConnected();

    void startDiPush();

    void startDiPush(boolean isOffline);

    void stopDiPush();

    boolean isPushConnected();

    void showDiPushConnectedNotification();

    void showDiPushConnectingNotification();

    void registerDiPushListener(AbsPushRcvDataListener listener);

    void unregisterDiPushListener(AbsPushRcvDataListener listener);

    void registerCommonDiPushListener(CommonDiPushListener listener);

    void unregisterCommonDiPushListener(CommonDiPushListener listener);

    /**
     * A DMC listener carries its own type and data class, so one registration decides which
     * messages it gets and what their JSON is parsed into.
     */
    void registerDmcDiPushListener(DmcDiPushListener<?> listener);

    void unregisterDmcDiPushListener(DmcDiPushListener<?> listener);

    void registerDiPushConnectStateListener(IConnectionRspListener listener);

    void unregisterDiPushConnectStateListener(IConnectionRspListener listener);

    void registerDiPushOnStartListener(OnStartPushListener listener);

    void unregisterDiPushOnStartListener(OnStartPushListener listener);

    void registerDiPushOfflineReceiver(BroadcastReceiver receiver);

    void registerDiPushOnlineReceiver(BroadcastReceiver receiver);

    /**
     * These sendMessage overloads mirror PushService.send: a MsgType with a wire Message, or an
     * int type with a Message, a BinaryMsg or a byte array.
     */
    BigInteger sendMessage(MsgType msgType, Message msg);

    BigInteger sendMessage(int msgType, Message msg);

    BigInteger sendMessage(int msgType, BinaryMsg msg);

    BigInteger sendMessage(int msgType, byte[] bytes);

    boolean isThirdPartyPushConnected();

    void startThirdPartyPush();

    void stopThirdPartyPush();

    String getThirdPartyPushId(Context context, String pushKey);

    /**
     * A third-party jump arrives either as an Intent or as a JSON string.
     */
    void handleThirdPartyJump(Intent intent);

    void handleThirdPartyJump(String msgJsonStr);
}
