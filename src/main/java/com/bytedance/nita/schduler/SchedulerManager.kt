/*
 * Keeps one shared scheduler per NitaSchdulerType, all built when this object is first used, and
 * hands each view the one matching its declared type.
 */
package com.bytedance.nita.schduler

import com.bytedance.nita.api.INitaView
import com.bytedance.nita.api.NitaSchdulerType
import java.util.concurrent.ConcurrentHashMap

internal object SchedulerManager {
    private val schedulers = ConcurrentHashMap<NitaSchdulerType, TaskScheduler>()

    init {
        NitaSchdulerType.values().forEach {
            schedulers[it] = createSchduler(it)
        }
    }

    private fun createSchduler(type:NitaSchdulerType): TaskScheduler {
        return when (type) {
            NitaSchdulerType.AT_ONCE -> AtOnceScheduler()
            // Creating the idle scheduler here registers its idle handler at the same moment.
            NitaSchdulerType.IDEL -> IdleScheduler()
            else -> AtOnceScheduler()
        }
    }

    fun getSchduler(view:INitaView): TaskScheduler {
        return schedulers[view.getSchdulerType()]!!
    }
}
