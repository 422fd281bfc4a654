package com.alvabex.eventbridge.process

/**
 * Passes a message on unchanged under its topic.
 */
class EventInnerBridgeProcessor(topic: String) : Processor<Any, Any>(topic) {
    override fun process(msg: Any, handler: ProcessCallback<Any>) {
        handler.onResult(msg)
    }
}
