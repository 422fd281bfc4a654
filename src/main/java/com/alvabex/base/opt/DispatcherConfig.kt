package com.alvabex.base.opt

/**
 * Pool size and thread priority a [BasicDispatcher] runs its background tasks with.
 */
data class DispatcherConfig(val numOfThread: Int, val threadPriority: Int)
