/*
 * Relays the online state manager's online and offline events to its own listeners, including
 * failed attempts, and broadcasts only the successful ones. The single instance is created lazily
 * and registers itself on creation, so events before the first getInstance go unheard. isStartOff
 * asks the online state manager on each call instead of keeping a copy.
 */
package com.peltelin.driver.homepage.manager

import android.os.Bundle
import com.didi.sdk.business.api.OnlineStateManager
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The car's listening state: started off while the driver is online. Each change reaches the
 * listeners and goes out as `action_car_status_online` / `action_car_status_offline`.
 */
class CarStatusManager private constructor() : OnlineStateServiceProvider.OnlineStateListener {
    /**
     * Copy-on-write iteration lets a listener add or remove listeners during a callback without
     * breaking the loop, and addIfAbsent keeps one entry per listener.
     */
    private val listeners = CopyOnWriteArrayList<ICarStatusListener>()

    init {
        OnlineStateManager.getInstance().register(this)
    }

    fun isStartOff() = OnlineStateManager.getInstance().isOnline

    fun addListener(listener: ICarStatusListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ICarStatusListener) {
        listeners.remove(listener)
    }

    override fun onOnline(success: Boolean, bundle: Bundle?) {
        listeners.forEach { it.onStartOff(success) }
        if (success) BroadcastUtil.sendBroadcast("action_car_status_online")
    }

    override fun onOffline(success: Boolean, bundle: Bundle?) {
        listeners.forEach { it.onEndOff(success) }
        if (success) BroadcastUtil.sendBroadcast("action_car_status_offline")
    }

    interface ICarStatusListener {
        fun onStartOff(success: Boolean)
        fun onEndOff(success: Boolean)
    }

    companion object {
        private val INSTANCE by lazy { CarStatusManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
