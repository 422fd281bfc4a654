/*
 * Routes each message to the processor registered for its runtime class, or to the shared event
 * bus when none matches; processors are registered through ProcessorCenter.
 */
package com.alvabex.eventbridge.core

import com.alvabex.eventbridge.EventBusFactory
import com.alvabex.eventbridge.process.EventBusHolder
import com.alvabex.eventbridge.process.Processor
import com.alvabex.eventbridge.process.ProcessorCenter

object EventBridge {
    private var eventBus: IEventBus = EventBusFactory()

    internal fun getEventBus() = eventBus

    fun <T, R> registerProcessor(processor: Processor<T, R>) {
        ProcessorCenter.registerProcessor(processor)
    }

    fun <T> sendMsg(msg: T) {
        // The lookup uses the exact runtime class, so a subclass instance does not match a
        // processor keyed on its supertype.
        val c = (msg as Any).javaClass
        val processor = ProcessorCenter.getProcessorByType<T, Any>(c)
        if (processor != null) processor.handle(msg) else {
            EventBusHolder.getEventBus().sendMsg(msg)
        }
    }
}
