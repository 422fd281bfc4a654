package com.alvabex.eventbridge.process

import com.alvabex.eventbridge.event.TopLevelEvent

/**
 * A processor that sees the results of every other processor, each wrapped in a TopLevelEvent
 * with the topic it was sent under.
 */
abstract class AbsEventProcessor<T, R>(topic: String) : Processor<TopLevelEvent<T>, R>(topic) {
    override fun isTopLevel() = true
}
