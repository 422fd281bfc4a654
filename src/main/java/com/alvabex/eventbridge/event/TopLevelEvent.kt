package com.alvabex.eventbridge.event

/**
 * A processor result as top-level processors get it: the topic it was sent under and the result.
 */
class TopLevelEvent<T>(val topic: String, val data: T)
