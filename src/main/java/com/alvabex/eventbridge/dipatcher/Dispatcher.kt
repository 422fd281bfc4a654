package com.alvabex.eventbridge.dipatcher

import com.alvabex.eventbridge.core.IEventBus

/**
 * Decides where a processor's results go: to the bus it gives.
 */
interface Dispatcher<R> {
    fun getEventBus(): IEventBus
}
