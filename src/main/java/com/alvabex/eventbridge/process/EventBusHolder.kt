package com.alvabex.eventbridge.process

import com.alvabex.eventbridge.core.EventBridge
import com.alvabex.eventbridge.core.IEventBus

object EventBusHolder {
    fun getEventBus(): IEventBus = EventBridge.getEventBus()
}
