package com.alvabex.eventbridge.core

/**
 * Where processor results and messages no processor takes go.
 */
interface IEventBus {
    fun send(topic: String, msg: Any?)

    fun sendMsg(msg: Any?)
}
