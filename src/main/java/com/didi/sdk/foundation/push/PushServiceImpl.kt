/*
 * Implements PushService by routing each call to the DiPushManager singleton, adding only an
 * enabled flag that gates starting. Lifecycle calls collapse onto start() and stop(). Listener
 * calls are narrowed with safe casts to the type DiPushManager expects, and sends pass straight
 * through. init() must run first, because DiPushManager needs its context before clear() or any
 * notification call.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.MessageListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.api.push.PushCallback
import com.didi.sdk.business.api.push.PushListener
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.DPushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.TPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Message
import java.math.BigInteger

/**
 * The PushService PushManager forwards to: the same DiPush link as PushServiceProviderImpl.
 */
@ServiceProvider(PushService::class)
class PushServiceImpl : PushService {
    /**
     * Volatile, so a value set on one thread is seen by start() on another. It starts true, so a
     * new instance connects on start() without any setEnabled call.
     */
    @Volatile
    private var enabled = true

    /**
     * The application context is passed on, and a repeated call only replaces the context
     * DiPushManager holds.
     */
    override fun init(context: Context) = DiPushManager.init(context.applicationContext)

    override fun start() {
        // Skips the start when disabled or already connected, and starts the link as online by
        // passing isOffline false.
        if (enabled && !DiPushManager.isConnected()) DiPushManager.start(false)
    }

    override fun stop() = DiPushManager.stop()

    override fun setEnabled(enabled: Boolean) {
        // The flag is stored before start() because start() reads it; setting false also stops the
        // link at once.
        this.enabled = enabled
        if (enabled) start() else stop()
    }

    override fun isEnabled() = enabled

    /**
     * pause() stops without clearing the enabled flag, so resume() reconnects only if the service
     * is still enabled.
     */
    override fun pause() = stop()

    override fun resume() = start()

    override fun isConnected() = DiPushManager.isConnected()

    /** The link stays as it is whether the app is in front or not. */
    override fun setForeground(foreground: Boolean) {
    }

    override fun reset() {
        // After the stop, start() reconnects only if the service is enabled and the client no
        // longer reports connected.
        stop()
        start()
    }

    override fun isRunning() = DiPushManager.isRunning()

    override fun connect() = start()

    override fun disconnect() = stop()

    override fun refresh() = start()

    /**
     * Each register/unregister pair uses as?. A listener that is not the type DiPushManager takes
     * becomes null, and registering null does nothing, so a mismatched listener is dropped without
     * error.
     */
    override fun register(listener: DPushListener?) = DiPushManager.registerDiPushListener(listener as? AbsPushRcvDataListener)

    override fun unregister(listener: DPushListener?) = DiPushManager.unregisterDiPushListener(listener as? AbsPushRcvDataListener)

    override fun register(listener: PushCallback?) = DiPushManager.registerDiPushOnStartListener(listener as? OnStartPushListener)

    override fun unregister(listener: PushCallback?) = DiPushManager.unregisterDiPushOnStartListener(listener as? OnStartPushListener)

    override fun register(listener: MessageListener<*>?) = DiPushManager.registerDmcDiPushListener(listener as? DmcDiPushListener<*>)

    override fun unregister(listener: MessageListener<*>?) = DiPushManager.unregisterDmcDiPushListener(listener as? DmcDiPushListener<*>)

    override fun register(listener: TPushListener?) = DiPushManager.registerDiPushConnectStateListener(listener as? IConnectionRspListener)

    override fun unregister(listener: TPushListener?) = DiPushManager.unregisterDiPushConnectStateListener(listener as? IConnectionRspListener)

    override fun register(listener: PushListener?) = DiPushManager.registerCommonDiPushListener(listener as? CommonDiPushListener)

    override fun unregister(listener: PushListener?) = DiPushManager.unregisterCommonDiPushListener(listener as? CommonDiPushListener)

    /** The receiver hears both link broadcasts, online and offline. */
    override fun register(receiver: BroadcastReceiver?) {
        // One receiver gets both the connected and the offline action, so it must tell them apart
        // by the intent's action.
        receiver?.let { BroadcastUtil.registerReceiver(it, PushConstants.ACTION_PUSH_CONNECTED, PushConstants.ACTION_LINK_STATE_OFFLINE) }
    }

    override fun unregister(receiver: BroadcastReceiver?) {
        receiver?.let { BroadcastUtil.unregisterReceiver(it) }
    }

    override fun send(msgType: MsgType, content: Message): BigInteger = DiPushManager.sendMessage(msgType, content)

    override fun send(tag: Int, request: Message): BigInteger = DiPushManager.sendMessage(tag, request)

    override fun send(tag: Int, participator: BinaryMsg): BigInteger = DiPushManager.sendMessage(tag, participator)

    /**
     * A null array sends nothing and yields null.
     */
    override fun send(tag: Int, bytes: ByteArray?): BigInteger? = DiPushManager.sendMessage(tag, bytes)

    override fun clear() = DiPushManager.clearAllNotification()

    /**
     * Empties the four listener lists DiPushManager keeps, so listeners registered through them
     * must be registered again afterwards.
     */
    override fun release() = DiPushManager.release()

    /** No third-party push here: nothing to open, no tag, no push id. */
    override fun dispatch(intent: Intent?) {
    }

    override fun setTag(tag: String?) {
    }

    override fun getValue(context: Context?, key: String?): String = ""
}
