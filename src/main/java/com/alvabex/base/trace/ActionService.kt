/*
 * Drains a delay queue of DelayedAction entries on the calling thread. For each expired entry
 * whose id still maps to an ActionReport, it reports that entry if the report agrees. The actions
 * map decides what gets reported and the queue only schedules, so an id missing from the map is
 * dropped silently.
 */
package com.alvabex.base.trace

import com.bytedance.common.utility.Logger
import com.veldavia.builddependencies.fixer.IFixer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.DelayQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ActionService : Runnable {

    @Volatile
    private var running = false

    private val lock = Any()
    private val queue: DelayQueue<DelayedAction> = DelayQueue()
    private val actions: ConcurrentHashMap<Long, ActionReport> = ConcurrentHashMap()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(ActionServiceThreadFactory())


    override fun run() {
        if (__fixer_ly06__?.fix("run", "()V", this, arrayOf<Any>()) != null) return
        try {
            // The loop ends once the queue is empty, and take blocks until the head's delay runs
            // out.
            while (queue.size != 0) {
                val action = queue.take()
                if (action != null) {
                    val removed = actions.remove(action.getId())
                    if (removed != null) {
                        if (removed.shouldReport()) {
                            removed.report()
                        }
                    }
                }
            }
            running = false
        } catch (e: Exception) {
            Logger.e("ActionService", "take action", e)
        } finally {
            running = false
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
