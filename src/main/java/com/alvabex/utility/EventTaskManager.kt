/*
 * Holds Runnables back until all of their named events have arrived. post runs a task at once if
 * its events have already been seen, and otherwise stores it. onEvent records the event and
 * launches each stored task that is now satisfied. Events are never cleared, and blocks run
 * through a Handler.
 */
package com.alvabex.utility

import android.os.Handler
import kotlin.jvm.JvmStatic

object EventTaskManager {
    private val tasks = hashSetOf<EventTask>()
    private val receivedEvents = hashSetOf<String>()
    private val handler = Handler()

    @JvmStatic
    fun onEvent(event: String) {
        receivedEvents += event
        val iterator = tasks.iterator()
        while (iterator.hasNext()) {
            if (tryLaunchTask(iterator.next())) {
                // Removing through the iterator lets launched tasks be dropped while the set is
                // being looped over.
                iterator.remove()
            }
        }
    }

    @JvmStatic
    fun post(task: EventTask?) {
        task?.takeUnless { tryLaunchTask(it) }?.let { tasks += it }
    }

    // Runs the task's block once every required event has been received.
    private fun tryLaunchTask(task: EventTask) : Boolean {
        return if (receivedEvents.containsAll(task.requiredEvent)) {
            handler.post(task.block)
            true
        } else {
            false
        }
    }

    class EventTask(val requiredEvent: List<String>, val block: Runnable)
}
