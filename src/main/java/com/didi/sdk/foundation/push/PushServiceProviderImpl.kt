/*
 * Implements the push service interface by forwarding nearly every call to the DiPushManager
 * singleton. The combined start and stop calls drive the DiPush channel first and then the
 * third-party channel, whose methods here do nothing or return fixed values. Starting and stopping
 * DiPush are guarded by its connection state, so repeated calls do not restart or stop it twice.
 * Listener and receiver registration, notifications and message sending pass straight through, and
 * DiPushManager holds all the shared state.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.IConnectionRspListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Message
import java.math.BigInteger

/**
 * The annotation registers this class as the implementation of PushServiceProvider for the
 * service-provider lookup library.
 */
@ServiceProvider(PushServiceProvider::class)
class PushServiceProviderImpl : PushServiceProvider {

    override fun init(context: Context) {
        // Hands over the application context, not the given one, so the long-lived manager does
        // not keep a short-lived context such as an Activity.
        DiPushManager.init(context.applicationContext)
    }

    override fun clearAllDiPushNotification() {
        DiPushManager.clearAllNotification()
    }

    override fun release() {
        DiPushManager.release()
    }

    override fun startPush() {
        // DiPush starts first; the third-party start after it is empty in this class.
        startDiPush()
        startThirdPartyPush()
    }

    /**
     * The flag goes unchanged to DiPushManager.start, and its meaning is decided there.
     */
    override fun startPush(isOffline: Boolean) {
        startDiPush(isOffline)
        startThirdPartyPush()
    }

    override fun stopPush() {
        stopDiPush()
        stopThirdPartyPush()
    }

    override fun isDiPushConnected(): Boolean {
        return DiPushManager.isConnected()
    }

    override fun startDiPush() {
        // The no-argument form is the same as starting with isOffline set to false.
        startDiPush(false)
    }

    override fun startDiPush(isOffline: Boolean) {
        // Skips the start when already connected, so a second startPush while online leaves the
        // live connection alone.
        if (!DiPushManager.isConnected()) {
            DiPushManager.start(isOffline)
        }
    }

    override fun stopDiPush() {
        // Sends a stop only when connected; when not connected, nothing reaches DiPushManager.
        if (DiPushManager.isConnected()) {
            DiPushManager.stop()
        }
    }

    /**
     * Gives the same answer as isDiPushConnected, because the third-party channel in this class
     * never reports a connection.
     */
    override fun isPushConnected(): Boolean {
        return DiPushManager.isConnected()
    }

    override fun showDiPushConnectedNotification() {
        DiPushManager.showConnectedNotification()
    }

    override fun showDiPushConnectingNotification() {
        DiPushManager.showConnectingNotification()
    }

    override fun registerDiPushListener(listener: AbsPushRcvDataListener?) {
        DiPushManager.registerDiPushListener(listener)
    }

    override fun unregisterDiPushListener(listener: AbsPushRcvDataListener?) {
        DiPushManager.unregisterDiPushListener(listener)
    }

    override fun registerCommonDiPushListener(listener: CommonDiPushListener?) {
        DiPushManager.registerCommonDiPushListener(listener)
    }

    override fun unregisterCommonDiPushListener(listener: CommonDiPushListener?) {
        DiPushManager.unregisterCommonDiPushListener(listener)
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPushManager.registerDmcDiPushListener(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPushManager.unregisterDmcDiPushListener(listener)
    }

    override fun registerDiPushConnectStateListener(listener: IConnectionRspListener?) {
        DiPushManager.registerDiPushConnectStateListener(listener)
    }

    override fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?) {
        DiPushManager.unregisterDiPushConnectStateListener(listener)
    }

    override fun registerDiPushOnStartListener(listener: OnStartPushListener?) {
        DiPushManager.registerDiPushOnStartListener(listener)
    }

    override fun unregisterDiPushOnStartListener(listener: OnStartPushListener?) {
        DiPushManager.unregisterDiPushOnStartListener(listener)
    }

    override fun registerDiPushOfflineReceiver(receiver: BroadcastReceiver?) {
        DiPushManager.registerDiPushOfflineReceiver(receiver)
    }

    override fun registerDiPushOnlineReceiver(receiver: BroadcastReceiver?) {
        DiPushManager.registerDiPushOnlineReceiver(receiver)
    }

    override fun sendMessage(msgType: MsgType, msg: Message): BigInteger {
        // The returned BigInteger comes unchanged from DiPushManager; this class does not read it.
        return DiPushManager.sendMessage(msgType, msg)
    }

    override fun sendMessage(msgType: Int, msg: Message): BigInteger {
        return DiPushManager.sendMessage(msgType, msg)
    }

    override fun sendMessage(msgType: Int, msg: BinaryMsg): BigInteger {
        // The binary message is a Wire Message, so it goes to the Message overload.
        return DiPushManager.sendMessage(msgType, msg)
    }

    /**
     * Unlike the other overloads, this result may be null, and a null byte array is passed on as
     * is.
     */
    override fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger? {
        return DiPushManager.sendMessage(msgType, bytes)
    }

    /**
     * Third-party push has no implementation here: it reports false for connected, start, stop and
     * both jump handlers do nothing, and the push id is an empty string whatever the key.
     */
    override fun isThirdPartyPushConnected(): Boolean {
        return false
    }

    override fun startThirdPartyPush() {
    }

    override fun stopThirdPartyPush() {
    }

    override fun getThirdPartyPushId(context: Context, pushKey: String): String {
        return ""
    }

    override fun handleThirdPartyJump(intent: Intent) {
    }

    override fun handleThirdPartyJump(msgJsonStr: String) {
    }

}
