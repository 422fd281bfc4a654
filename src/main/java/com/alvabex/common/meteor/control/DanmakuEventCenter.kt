package com.alvabex.common.meteor.control

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every engine event to the listeners registered for all controllers.
 */
object DanmakuEventCenter {
    private val listeners = CopyOnWriteArrayList<PooledMessageListener>()

    fun register(listener: PooledMessageListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unregister(listener: PooledMessageListener) {
        listeners.remove(listener)
    }

    fun dispatch(event: DanmakuEvent) {
        for (listener in listeners) {
            listener.onMessage(event)
        }
    }
}
