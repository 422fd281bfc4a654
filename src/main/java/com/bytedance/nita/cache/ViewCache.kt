/*
 * Keeps inflated views for reuse in a nested map that goes from view tag to a context id, then to
 * a view type key, then to a list of views. cacheView files a view under its tag and context, and
 * acquireView takes the oldest matching view back out. addClearTask schedules removal either for
 * when the owning activity is destroyed or through a delayed main-thread message. The
 * activity-to-tag map is filled by addClearTask and drained by the lifecycle listener, which calls
 * clearView. Low memory, or more than maxCacheSize tags, runs ClearTask, which keeps only the tags
 * in the recent list fed by remainFiveTag.
 */
package com.bytedance.nita.cache

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import android.view.View
import com.vallaro.AsyncInflater
import com.vallaro.DebugLog
import com.bytedance.nita.api.INitaView
import com.bytedance.nita.api.TtlType
import com.bytedance.nita.context.NitaContext
import com.bytedance.nita.context.PlayListViewContext
import com.bytedance.nita.exception.NitaRuntimeException
import com.bytedance.nita.reflect.CacheChecker
import com.bytedance.nita.reflect.ReflectExecutorManager
import java.util.concurrent.ConcurrentHashMap

/**
 *
 * 缓存池设计方面主要解决两个问题：
 *
 * 1. 如何区别不同Context的View，保证隔离
 * 2. 何时回收缓存，避免长期占用内存
 *
 * 为解决第一个问题，Cache分为多级结构，ViewTag -> Context -> Resource -> ViewList
 * 这样可以轻易的区分不同Context中的View
 *
 * 第二个问题回收缓存则是主要关注点，缓存可以在Activity销毁或者指定过期时间后清除
 * 低内存或者缓存过大也会触发清除，清除时保留最近使用的5个tag对应的缓存
 *
 */
object ViewCache : Handler(Looper.getMainLooper()) {
    /**
     * Cache structure, viewTag -> context -> viewType -> view
     */
    private val viewCache = ConcurrentHashMap<String, HashMap<Int, SparseArray<MutableList<View>>>>()

    /**
     * Activity -> viewTag
     */
    private val activityTags = ConcurrentHashMap<Int, ArrayList<String>>()

    /**
     * Guards recentTags, and ClearTask holds it while it rebuilds viewCache.
     */
    private val lock = Object()

    /**
     * Sliding window of at most five tag entries; repeats are kept, so a tag added twice fills two
     * slots.
     */
    private val recentTags = ArrayList<String>()

    /**
     * Fixed context id per tag for contexts that cannot tell views apart; hashcode and cacheView
     * both update it under the object's own monitor.
     */
    private val contextIds = HashMap<String, Int>()

    //TODO 调整到合适值
    private var maxCacheSize = 100

    /**
     * Its monitor also guards activityTags updates in addViewRecord and onActivityDestroyed.
     */
    private val lifecycleListener = ActivityLifecycleListener()

    /**
     * Decremented before each use, so the ids handed out go -2, -3 and so on.
     */
    private var nextContextId = -1

    init {
        (PlayListViewContext.context() as Application)
            .registerActivityLifecycleCallbacks(lifecycleListener)
        (PlayListViewContext.context() as Application)
            .registerComponentCallbacks(object : ComponentCallbacks2 {
                override fun onConfigurationChanged(newConfig: Configuration) {
                }

                override fun onLowMemory() {
                    clearViewWhenLowMemory()
                    DebugLog.logError("onLowMemory")
                }

                // Trim levels are only logged and clear nothing; only onLowMemory triggers
                // ClearTask.
                override fun onTrimMemory(level: Int) {
                    DebugLog.logError("onLowMemory level $level")
                }
            })
    }

    /**
     * 无可区分的Context时，为viewTag分配一个固定的负数id
     */
    private fun hashcode(viewTag: String, context: Context? = null, isUseMapId: Boolean = false): Int {
        // NitaContext, Application, null or a forced map id all resolve to the tag's one shared
        // negative id, so their views land in one bucket; any other context, such as an activity,
        // gets its own bucket keyed by its hashCode.
        return if (context is NitaContext || context == null || isUseMapId || context is Application) {
            synchronized(this) {
                contextIds[viewTag] ?: (--nextContextId).also {
                    contextIds[viewTag] = it
                }
            }
        } else {
            context.hashCode()
        }
    }

    /**
     * 当接收到onlowMemory回调的时候，清除除保留tag以外所有缓存
     *
     */
    private fun clearViewWhenLowMemory() {
        // Runs off the main thread, and ClearTask takes lock so it does not interleave with
        // remainFiveTag.
        ReflectExecutorManager.getExecutor().execute(ClearTask)
    }

    private fun addViewRecord(context: Context, nitaView: INitaView) {
        if (context is Activity) {
            synchronized(lifecycleListener) {
                val activityHashcode = context.hashCode()
                val tagList = activityTags[activityHashcode]
                // Each tag is recorded at most once per activity, so onActivityDestroyed clears
                // each bucket once.
                if (tagList != null && tagList.contains(nitaView.viewTag)) {
                    return
                }
                // The list is created here if onActivityCreated did not register this activity,
                // so activities created before this listener are tracked too.
                activityTags.getOrPut(activityHashcode) { ArrayList() }.add(nitaView.viewTag)
            }
        }
    }

    /**
     * 根据view的缓存策略，发送定时清除消息
     */
    private fun sendMsg(message: Message, nitaView: INitaView) {
        // Other TTL types send nothing, so a message obtained for them is never posted.
        when (nitaView.ttlType) {
            TtlType.LONG -> sendMessageDelayed(message, TtlType.LONG.delay)
            TtlType.SHORT -> sendMessageDelayed(message, TtlType.SHORT.delay)
            else -> {
            }
        }
    }

    /**
     * 根据viewTag，寻找可复用的缓存view
     */
    fun acquireView(viewTag: String, key: Int, context: Context?, isUseSameKey: Boolean): View? {
        // A missing config is treated the same as reuse being disabled.
        if (AsyncInflater.config == null || !AsyncInflater.config.isReuseEnable) return null
        val tagViews = viewCache[viewTag] ?: return null
        synchronized(tagViews) {
            // Tries the caller's own context bucket first, then the tag's shared negative-id
            // bucket; for example, an activity whose list for this key is empty still receives a
            // view cached under a NitaContext for the same tag and key.
            val viewList = tagViews[hashcode(viewTag, context, false)]?.get(key)
            if (viewList.isNullOrEmpty()) {
                val innerViewList = tagViews[hashcode(viewTag, context, true)]?.get(key)
                return if (innerViewList.isNullOrEmpty()) {
                    null
                } else {
                    // removeAt(0) hands out the oldest cached view first, because cacheView
                    // appends at the end.
                    innerViewList.removeAt(0)
                }
            } else {
                return viewList.removeAt(0)
            }
        }
    }

    /*
    * 将view加入清除队列中,在设定好的延时后，清除该view
    */
    fun addClearTask(nitaView: INitaView, context: Context, type: Int) {
        val viewTag = nitaView.viewTag
        // Activity-lifetime views get no timer and rely on onActivityDestroyed; a non-activity
        // context has no destroy signal, hence the exception.
        if (nitaView.ttlType == TtlType.ACTIVITY_DESTORY) {
            if (context is Activity) {
                addViewRecord(context, nitaView)
            } else {
                throw NitaRuntimeException("NitaView with non activity context, can not be cleared with TtlType.ACTIVITY_DESTORY")
            }
        } else {
            addViewRecord(context, nitaView)
            // The message carries the tag in obj, the context id in arg1 and the view type in
            // what; handleMessage reads these back to drop the whole list for that type.
            val message = Message.obtain(this)
            message.obj = viewTag
            message.what = type
            message.arg1 = hashcode(viewTag, context)
            sendMsg(message, nitaView)
        }

        // Counts distinct tags, not views: once there are more than 100 tags, everything outside
        // the recent window is dropped.
        if (viewCache.size > maxCacheSize) {
            clearViewWhenLowMemory()
        }
    }

    /**
     * 保留最近使用的5个tag对应的view。
     */
    fun remainFiveTag(viewTag: String) {
        synchronized(lock) {
            if (recentTags.size == 5) recentTags.removeAt(0)
            recentTags.add(viewTag)
        }
    }

    /**
     * 清除tag对应的view
     */
    fun clearView(viewTag: String, context: Context?) {
        viewCache[viewTag]?.run {
            synchronized(this) {
                this.remove(hashcode(viewTag, context))
            }
        }
        DebugLog.logError("clear $viewTag ${context?.javaClass?.name}")
    }

    /**
     * 将view缓存到View cache中
     */
    fun cacheView(view: View, nitaView: INitaView, key: Int): Boolean {
        val viewTag = nitaView.viewTag
        // Creation is checked again under this object's monitor, so two threads caching the first
        // view of a tag share one map.
        val tagViews = viewCache[viewTag] ?: synchronized(this) {
            viewCache[viewTag] ?: HashMap<Int, SparseArray<MutableList<View>>>().also {
                // For a NitaContext the new id is also stored in contextIds, so later hashcode
                // calls resolve to the same bucket.
                if (view.context is NitaContext) {
                    it[--nextContextId] = SparseArray()
                    contextIds[viewTag] = nextContextId
                } else {
                    it[view.context.hashCode()] = SparseArray()
                }
                viewCache[viewTag] = it
            }

        }
        val context = view.context
        // The tag map already exists at this point, so a refused context can leave an empty tag
        // entry behind.
        if (!CacheChecker.canCache(context)) {
            //检测是否有机会缓存
            return false
        }
        synchronized(tagViews) {
            // Creates the context bucket and the per-key list on demand, then appends the view.
            tagViews[hashcode(viewTag, context)] ?: SparseArray<MutableList<View>>().also {
                tagViews[hashcode(viewTag, context)] = it
            }
            tagViews[hashcode(viewTag, context)]?.run {
                this[key] ?: ArrayList<View>().also {
                    put(key, it)
                }
                this[key]?.add(view)
            }
        }

        return true
    }


    /**
     * Runs on the main looper; if the tag or context bucket has already been cleared, the message
     * does nothing.
     */
    override fun handleMessage(msg: Message) {
        val tagViews = viewCache[msg.obj as String] ?: return
        synchronized(tagViews) {
            (tagViews[msg.arg1] ?: return).remove(msg.what)
        }
    }

    private object ClearTask : Runnable {
        override fun run() {
            synchronized(lock) {
                val remain =
                    HashMap<String, HashMap<Int, SparseArray<MutableList<View>>>>()
                // Only tags still present are copied; a tag that repeats in the window overwrites
                // the same entry.
                for (index in 0..recentTags.size - 1) {
                    if (viewCache[recentTags[index]] != null) {
                        remain[recentTags[index]] =
                            viewCache[recentTags[index]] as HashMap<Int, SparseArray<MutableList<View>>>
                    }
                    DebugLog.logError("put remain ${recentTags[index]}")
                }
                DebugLog.logError("clear all ${viewCache.size}")
                // Every tag outside the recent window is dropped, along with all of its contexts.
                viewCache.clear()
                viewCache.putAll(remain)
            }
        }
    }


    /**
     * Links activity destruction to cache clearing; only the create and destroy callbacks act.
     */
    private class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        /**
         * Removes the activity's record first, then clears each tag's bucket keyed by the
         * activity's hashCode, which matches hashcode() for an activity that is not a NitaContext.
         */
        override fun onActivityDestroyed(activity: Activity) {
            synchronized(this) {
                activityTags.remove(activity.hashCode())?.run {
                    for (tag in this) {
                        clearView(tag, activity)
                    }
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // keyed by hashCode, the activity itself is not referenced
            activityTags[activity.hashCode()] = ArrayList()
        }

    }


}
