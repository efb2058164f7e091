package com.didi.sdk.foundation.tools

import java.util.concurrent.CopyOnWriteArrayList

/** Hands numbered tool events (16: a broad order is about to show) to the listeners. */
class ToolsManager private constructor() {
    fun interface EventListener {
        fun onEvent(event: Int)
    }

    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun addEventListener(listener: EventListener) = listeners.addIfAbsent(listener)

    fun removeEventListener(listener: EventListener) = listeners.remove(listener)

    fun dispatchEvent(event: Int) = listeners.forEach { it.onEvent(event) }

    companion object {
        private val instance = ToolsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
