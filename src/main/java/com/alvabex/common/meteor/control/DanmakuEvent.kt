package com.alvabex.common.meteor.control

/**
 * Engine events are PooledMessages: 1000 an item is shown, 1001 it is discarded, 1002 it was
 * measured again (param: its RectF on screen).
 */
typealias DanmakuEvent = PooledMessage
