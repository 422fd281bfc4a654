package com.alvabex.eventbridge.dipatcher

import com.alvabex.eventbridge.core.IEventBus
import com.alvabex.eventbridge.event.TopLevelEvent
import com.alvabex.eventbridge.process.ProcessorCenter
import com.alvabex.eventbridge.process.Processor

/**
 * Hands every result of a processor to the top-level processors as well.
 */
class TopLevelHook<R> : Dispatcher<R> {
    private val bus = object : IEventBus {
        override fun send(topic: String, msg: Any?) {
            for (processor in ProcessorCenter.getTopLevelCenter().values) {
                @Suppress("UNCHECKED_CAST")
                (processor as Processor<TopLevelEvent<Any?>, Any?>).handle(TopLevelEvent(topic, msg))
            }
        }

        override fun sendMsg(msg: Any?) {
        }
    }

    override fun getEventBus(): IEventBus = bus
}
