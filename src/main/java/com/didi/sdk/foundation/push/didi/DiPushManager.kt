/*
 * Singleton that owns the push client link. init() wires the client's connection listener and
 * receive listeners; start() refreshes host, port, token and timeout on the client's option before
 * each start; sendMessage() writes encoded frames through the same client. The listener lists are
 * CopyOnWriteArrayLists, so registering from any thread while a list is being iterated is allowed,
 * and connection codes reach their listeners on the main thread. The context set in init() backs
 * one ongoing notification shared by the connected and connecting states.
 */
package com.didi.sdk.foundation.push.didi

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.AppInfoServiceProvider
import com.didi.sdk.foundation.push.DriverInfoServiceProvider
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.log.PushLog
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didi.sdk.tpush.IConnectionRspListener
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.service.ServiceLoader
import com.squareup.wire.Message
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The DiPush link: connects the push client to the gateway (PushConstants' host and port), hands
 * received frames to the registered listeners, sends messages, and keeps the link notification.
 */
object DiPushManager {
    private const val TAG = "DiPushManager -> "
    private const val CHANNEL_ID = "di_push"
    /**
     * One id serves both notification texts, so the connected and connecting notifications replace
     * each other and clearAllNotification() cancels either.
     */
    private const val NOTIFICATION_ID = 0x5055
    private const val DEFAULT_CONN_TIMEOUT_MS = 10000

    /**
     * Set by init(); any notification call before init() throws, because this lateinit property is
     * still unset.
     */
    private lateinit var context: Context
    private var initialized = false
    private val connectStateListeners = CopyOnWriteArrayList<IConnectionRspListener>()
    private val onStartListeners = CopyOnWriteArrayList<OnStartPushListener>()
    /**
     * internal, so other classes in this module can read these two lists; nothing in this object
     * iterates them.
     */
    internal val commonListeners = CopyOnWriteArrayList<CommonDiPushListener>()
    internal val dmcListeners = CopyOnWriteArrayList<DmcDiPushListener<*>>()

    /** Registers the receive listeners and push listeners found through SPI, once. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun init(context: Context) {
        // The context is replaced on every call, even when the registrations below have already
        // run.
        this.context = context
        // The flag is checked and set under one lock, so two concurrent first calls cannot both
        // pass.
        synchronized(this) {
            if (initialized) return
            initialized = true
        }
        val client = PushClient.getClient()
        client.setConnectionListener(PushConnStateListener())
        for (listener in ServiceLoader.load(PushReceiveListener::class.java)) {
            // Only SPI listeners that are also PushKey are registered, each as its own key; the
            // unchecked cast is what the suppress annotation covers.
            if (listener is PushKey) client.registerReceiveListener(listener, listener as PushReceiveListener<ByteArrayPushResponse>)
        }
        listOf(CommonPushListenerFactory(), DmcPushListenerFactory(), HhCommonPushListenerFactory(), HhDmcPushListenerFactory())
            .forEach { registerDiPushListener(it) }
        for (listener in ServiceLoader.load(DiPushListener::class.java)) {
            // An SPI DiPushListener that is not an AbsPushRcvDataListener casts to null and is
            // skipped.
            registerDiPushListener(listener as? AbsPushRcvDataListener)
        }
    }

    @JvmStatic
    fun start(isOffline: Boolean) {
        PushLog.logInfo(TAG, "start, offline=$isOffline")
        // Start listeners hear about the start before the option is filled and the client starts.
        onStartListeners.forEach { it.onStartPush(isOffline) }
        val option = PushClient.getClient().option
        option.host = PushConstants.DEFAULT_PUSH_HOST
        option.port = PushConstants.DEFAULT_PUSH_PORT
        // The token is read again on every start, so a token that changed since the last start is
        // used on the next one.
        option.token = DriverInfoServiceProvider().token
        option.connTimeoutMs = connTimeoutMs()
        PushClient.getClient().start()
    }

    @JvmStatic
    fun stop() {
        PushLog.logInfo(TAG, "stop")
        PushClient.getClient().stop()
    }

    @JvmStatic
    fun isConnected(): Boolean = PushClient.getClient().isConnected

    @JvmStatic
    fun isRunning(): Boolean = PushClient.getClient().isRunning

    @JvmStatic
    fun release() {
        // initialized stays true, so a later init() does not register the SPI and factory
        // listeners again; only the four lists are emptied here.
        stop()
        clearAllNotification()
        connectStateListeners.clear()
        onStartListeners.clear()
        commonListeners.clear()
        dmcListeners.clear()
    }

    private fun connTimeoutMs(): Int {
        val toggle = Apollo.getToggle(PushConstants.ApolloToggles.KFDRIVER_PUSH_CONN_TIMEOUT)
        // Uses the toggle's timeout param only when the toggle exists and allows, and a missing
        // param also falls back to the default. For example, an allowed toggle with timeout 15000
        // gives 15000, while a null or closed toggle gives 10000.
        return if (toggle?.allow() == true) toggle.experiment.getParam("timeout", DEFAULT_CONN_TIMEOUT_MS) else DEFAULT_CONN_TIMEOUT_MS
    }

    internal fun notifyConnectState(code: Int) {
        // Each call makes a new main-looper Handler, so listeners always run on the main thread,
        // after this method returns. The list is iterated as a snapshot, so registering meanwhile
        // does not disturb the loop.
        Handler(Looper.getMainLooper()).post { connectStateListeners.forEach { it.onConnection(code) } }
    }

    @JvmStatic
    fun sendMessage(msgType: MsgType, msg: Message): BigInteger = sendMessage(msgType.value, msg)

    /** The sent frame's sequence id; zero when the link is down. */
    @JvmStatic
    fun sendMessage(msgType: Int, msg: Message): BigInteger = PushClient.getClient().send(msgType, msg.toByteArray())

    @JvmStatic
    fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger? = bytes?.let { PushClient.getClient().send(msgType, it) }

    @JvmStatic
    fun showConnectedNotification() = notify(R.string.push_notification_connected)

    @JvmStatic
    fun showConnectingNotification() = notify(R.string.push_notification_connecting)

    @JvmStatic
    fun clearAllNotification() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
    }

    private fun notify(textRes: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on. Creating the channel on every call is allowed,
        // since Android keeps an existing channel with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.push_notification_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(AppInfoServiceProvider().appName)
            .setContentText(context.getString(textRes))
            .setOngoing(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    @JvmStatic
    fun registerDiPushListener(listener: AbsPushRcvDataListener?) {
        // The listener is passed as both the key and the receiver, as init() does for SPI
        // listeners that are PushKey.
        listener?.let { PushClient.getClient().registerReceiveListener(it, it) }
    }

    @JvmStatic
    fun unregisterDiPushListener(listener: AbsPushRcvDataListener?) {
        listener?.let { PushClient.getClient().unregisterReceiveListener(it) }
    }

    @JvmStatic
    fun registerCommonDiPushListener(listener: CommonDiPushListener?) {
        // addIfAbsent keeps each listener at most once however often it is registered. The
        // unregister methods pass null straight to remove, which finds nothing since null is never
        // added.
        listener?.let { commonListeners.addIfAbsent(it) }
    }

    @JvmStatic
    fun unregisterCommonDiPushListener(listener: CommonDiPushListener?) {
        commonListeners.remove(listener)
    }

    @JvmStatic
    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        listener?.let { dmcListeners.addIfAbsent(it) }
    }

    @JvmStatic
    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        dmcListeners.remove(listener)
    }

    @JvmStatic
    fun registerDiPushConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let { connectStateListeners.addIfAbsent(it) }
    }

    @JvmStatic
    fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?) {
        connectStateListeners.remove(listener)
    }

    @JvmStatic
    fun registerDiPushOnStartListener(listener: OnStartPushListener?) {
        listener?.let { onStartListeners.addIfAbsent(it) }
    }

    @JvmStatic
    fun unregisterDiPushOnStartListener(listener: OnStartPushListener?) {
        onStartListeners.remove(listener)
    }

    @JvmStatic
    fun registerDiPushOfflineReceiver(receiver: BroadcastReceiver?) {
        // The offline and online receivers are each registered for one action, unlike
        // PushServiceImpl's receiver, which gets both.
        receiver?.let { BroadcastUtil.registerReceiver(it, PushConstants.ACTION_LINK_STATE_OFFLINE) }
    }

    @JvmStatic
    fun registerDiPushOnlineReceiver(receiver: BroadcastReceiver?) {
        receiver?.let { BroadcastUtil.registerReceiver(it, PushConstants.ACTION_PUSH_CONNECTED) }
    }
}
