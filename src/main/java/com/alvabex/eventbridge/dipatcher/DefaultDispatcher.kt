package com.alvabex.eventbridge.dipatcher

import com.alvabex.eventbridge.core.EventBridge
import com.alvabex.eventbridge.core.IEventBus

/**
 * Sends results to EventBridge's bus.
 */
class DefaultDispatcher<R> : Dispatcher<R> {
    override fun getEventBus(): IEventBus = EventBridge.getEventBus()
}
