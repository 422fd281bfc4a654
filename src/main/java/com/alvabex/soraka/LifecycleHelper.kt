package com.alvabex.soraka

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/** The scope of each bound lifecycle owner, keyed by the owner's toString. */
internal val lifeCycleOwnerMap = ConcurrentHashMap<String, InternalCoroutineScope>()

/**
 * Requests bound to a screen run in a scope that is cancelled when the screen is destroyed.
 */
object LifecycleHelper {
    @JvmStatic
    fun bindLifecycle(owner: LifecycleOwner) {
        scopeOf(owner)
    }

    @JvmStatic
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job {
        return scopeOf(owner).launch(block = block)
    }

    private fun scopeOf(owner: LifecycleOwner): InternalCoroutineScope {
        val key = owner.toString()
        lifeCycleOwnerMap[key]?.let { return it }
        val scope = InternalCoroutineScope()
        lifeCycleOwnerMap[key] = scope
        owner.lifecycle.addObserver(scope)
        return scope
    }
}
