/*
 * Base for dispatcher work: fixes its Event and Delay, and runs on the UI thread unless
 * needUiThread is overridden.
 */
package com.alvabex.base.opt

abstract class Task(private val event: Event, private val delay: Delay) : Runnable {

    fun getEvent(): Event {
        return event
    }

    fun getDelay(): Delay {
        return delay
    }

    open fun needUiThread(): Boolean {
        return true
    }

    abstract fun getTaskName(): String
}
