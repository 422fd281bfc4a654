/*
 * Schedules an action id at an absolute millisecond time for a DelayQueue: getDelay gives the time
 * left, and compareTo puts earlier trigger times first.
 */
package com.alvabex.base.trace

import com.veldavia.builddependencies.fixer.IFixer
import java.util.concurrent.Delayed
import java.util.concurrent.TimeUnit

class DelayedAction : Delayed {

    //用于指定 Action 触发时间
    private var triggerAt: Long = 0

    //用于清除 Action
    private var actionId: Long = 0

    override fun getDelay(unit: TimeUnit?): Long {
        __fixer_ly06__?.fix("getDelay", "(Ljava/util/concurrent/TimeUnit;)J", this, arrayOf<Any?>(unit))?.let { return it.value as Long }
        // The remaining milliseconds are converted to the requested unit, so triggerAt 1500 ms
        // ahead in SECONDS gives 1. A past time goes negative and counts as expired, and a null
        // unit gives 0.
        return unit?.convert(triggerAt - System.currentTimeMillis(), TimeUnit.MILLISECONDS) ?: 0L
    }

    fun getId(): Long {
        __fixer_ly06__?.fix("getId", "()J", this, arrayOf<Any>())?.let { return it.value as Long }
        return actionId
    }

    override fun compareTo(other: Delayed?): Int {
        __fixer_ly06__?.fix("compareTo", "(Ljava/util/concurrent/Delayed;)I", this, arrayOf<Any?>(other))?.let { return it.value as Int }
        // Never returns 0: equal times give -1, and a non-DelayedAction gives 1.
        return if (other is DelayedAction && this.triggerAt <= other.triggerAt) -1 else 1
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
