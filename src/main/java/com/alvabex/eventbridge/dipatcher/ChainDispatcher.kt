package com.alvabex.eventbridge.dipatcher

import com.alvabex.eventbridge.core.IEventBus

/**
 * Sends each result through the first dispatcher, then the second.
 */
class ChainDispatcher<R>(private val first: Dispatcher<R>, private val second: Dispatcher<R>) : Dispatcher<R> {
    private val bus = object : IEventBus {
        override fun send(topic: String, msg: Any?) {
            first.getEventBus().send(topic, msg)
            second.getEventBus().send(topic, msg)
        }

        override fun sendMsg(msg: Any?) {
            first.getEventBus().sendMsg(msg)
            second.getEventBus().sendMsg(msg)
        }
    }

    override fun getEventBus(): IEventBus = bus
}
