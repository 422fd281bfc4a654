package com.alvabex.eventbridge

import com.alvabex.eventbridge.core.IEventBus
import com.ss.android.messagebus.BusProvider

/**
 * The default bus: posts every message to the app's message bus, whose subscribers take it by
 * type.
 */
class EventBusFactory : IEventBus {
    override fun send(topic: String, msg: Any?) {
        sendMsg(msg)
    }

    override fun sendMsg(msg: Any?) {
        if (msg != null) {
            BusProvider.post(msg)
        }
    }
}
