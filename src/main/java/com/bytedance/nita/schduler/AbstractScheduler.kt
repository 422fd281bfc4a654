/*
 * Queues inflation work per view tag and releases it one task at a time. schedule wraps each
 * request in a closure from getInflateFunc and files it under the tag in cachedTasks, while
 * inflateList keeps the arrival order; handleInflate pops the oldest tag and runs one closure for
 * it. Subclasses choose what triggers handleInflate.
 */
package com.bytedance.nita.schduler

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.bytedance.nita.PlayListViewContext
import com.bytedance.nita.api.INitaView
import com.bytedance.nita.api.NitaThreadMode
import com.bytedance.nita.cache.ViewCache
import com.bytedance.nita.reflect.ContextUtil
import com.bytedance.nita.reflect.ThreadManager
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

internal abstract class AbstractScheduler : Handler.Callback, TaskScheduler {
    private val handler: Handler = Handler(Looper.getMainLooper(), this)
    /**
     * Maps a view tag to its pending inflation closures, oldest first; it is also the lock that
     * guards inflateList.
     */
    private val cachedTasks = ConcurrentHashMap<String, ArrayList<() -> Unit>>()
    /**
     * Tags in arrival order, one entry per schedule call, so a tag scheduled twice appears twice.
     */
    private val inflateList = ArrayList<String>()

    /**
     * Builds a closure that, when invoked, checks the context and hands the real inflation to a
     * background executor or the main thread; nothing is inflated here.
     */
    fun getInflateFunc(view: INitaView, count: Int, context: Context): () -> Unit {
        val inflate: () -> Unit = inflate@{
            // Each of the count rounds inflates every layout id once, so count 2 with 3 layout ids
            // gives 6 inflations.
            for (i in 0 until count) {
                for (j in view.getLayoutIds().indices) {
                    val startTime = System.currentTimeMillis()
                    // Stop all remaining inflation once the context is no longer usable
                    if (!ContextUtil.isContextValid(context)) {
                        return@inflate
                    }
                    try {
                        val container = view.getParentView(context)
                        val viewObj = view.getInflater().inflate(context, container, view.getLayoutIds()[j])
                        ViewCache.cacheView(viewObj, view, view.getLayoutIds()[j])
                    } catch (e: Exception) {
                        // A failed inflation is reported and the loop moves on to the next layout
                        // id.
                        PlayListViewContext.callbackHolder.callback()
                            ?.notifyError(view, view.getLayoutIds()[j], e, context)
                    }
                    PlayListViewContext.callbackHolder.callback()?.apply {
                        val cost = System.currentTimeMillis() - startTime
                        this.notifyRun(cost, view, view.getLayoutIds()[j], context)
                    }
                    // The clear task is registered once per layout id, on the first round only.
                    if (i == 0) {
                        ViewCache.addClearTask(view, context, view.getLayoutIds()[j])
                    }
                }
            }
            // Not reached when the context goes invalid mid-loop, since that return leaves the
            // whole closure.
            ViewCache.keepRecentTag(view.getTag())
        }


        return {
            if (ContextUtil.isContextValid(context)) {
                // Background inflation is not used on API 24 to 27
                if (view.getThreadMode() == NitaThreadMode.MUTIPLE && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)) {
                    ThreadManager.executor().execute {
                        inflate()
                        // Runs on whichever thread did the inflation, so the state recorded is
                        // that thread's.
                        ThreadManager.threadState(Thread.currentThread()).record(context)
                    }
                } else {
                    ThreadManager.mainHandler().post {
                        inflate()
                        ThreadManager.threadState(Thread.currentThread()).record(context)
                    }
                }
            }
        }
    }

    protected fun getHandler(): Handler {
        return handler
    }

    protected fun getCachedTask() = cachedTasks

    fun sendMsg(what: Int, delay: Long, obj: Any? = null) {
        val msg = handler.obtainMessage()
        msg.what = what
        msg.obj = obj
        // Dropping any pending message with the same what first means a repeat call restarts the
        // delay instead of queuing a second message.
        handler.removeMessages(what)
        handler.sendMessageDelayed(msg, delay)

    }

    protected fun handleInflate(what: Int, delay: Long) {
        // Each call runs at most one closure, the first one under the oldest tag, so a backlog
        // drains one task per trigger.
        synchronized(cachedTasks) {
            if (inflateList.size > 0) {
                val key = inflateList.removeAt(0)
                val list = cachedTasks[key]
                if (list != null) {
                    if (list.size > 0) {
                        // Invoking only dispatches; the views are built later on the executor or
                        // the main thread.
                        list.removeAt(0).invoke()
                    } else {
                        cachedTasks.remove(key)
                    }
                }
                // Keeps triggering while any key remains, without resetting a delay that is
                // already pending.
                if (cachedTasks.size > 0 && !handler.hasMessages(what)) {
                    sendMsg(what, delay)
                }
            }
        }
    }

    override fun schedule(view: INitaView, context: Context, count: Int) {
        synchronized(cachedTasks) {
            if (cachedTasks[view.getTag()] == null) {
                cachedTasks[view.getTag()] = ArrayList()
            }
            cachedTasks[view.getTag()]!!.add(getInflateFunc(view, count, context))
            inflateList.add(view.getTag())
        }
    }
}
