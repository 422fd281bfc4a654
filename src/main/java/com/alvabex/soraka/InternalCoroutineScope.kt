/*
 * A coroutine scope that runs on the main dispatcher under a SupervisorJob and also acts as a
 * lifecycle observer. When its owner reaches ON_DESTROY, it cancels the job of the entry stored in
 * lifeCycleOwnerMap under the owner's toString key. It then removes that entry and unregisters
 * itself from the owner's lifecycle.
 */
package com.alvabex.soraka

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.veldavia.builddependencies.fixer.IFixer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class InternalCoroutineScope(): LifecycleObserver, CoroutineScope {
    // Job of this scope, cancelled when the owner is destroyed
    val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() {
            val iFixer = __fixer_ly06__
            if (iFixer != null) {
                val result = iFixer.fix(
                    "getCoroutineContext",
                    "()Lkotlin/coroutines/CoroutineContext;",
                    this,
                    arrayOf<Any>()
                )
                if (result != null) return result.value as CoroutineContext
            }
            // Each read builds Dispatchers.Main + job, so coroutines launched here resume on the
            // main thread. Because the job is a SupervisorJob, one child's failure does not cancel
            // its siblings.
            return Dispatchers.Main + job
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(activity: LifecycleOwner) {
        val iFixer = __fixer_ly06__
        if (iFixer == null || iFixer.fix(
                "onDestroy",
                "(Landroidx/lifecycle/LifecycleOwner;)V",
                this,
                arrayOf<Any>(activity)
            ) == null
        ) {
            (lifeCycleOwnerMap[activity.toString()])?.let {
                // This cancels the job of the mapped entry, which is not necessarily this
                // observer's own job.
                it.job?.cancel()
            }
            // The key is the owner's toString, so the entry is removed only if that string is the
            // same as when it was stored.
            lifeCycleOwnerMap.remove(activity.toString())
            // Unregistering stops further lifecycle callbacks to this observer.
            activity.lifecycle.removeObserver(this)
        }
    }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
