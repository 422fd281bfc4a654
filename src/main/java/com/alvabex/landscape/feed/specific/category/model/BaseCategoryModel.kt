/*
 * Keeps a category map for listeners. Construction starts a background read of the subclass's
 * local map, then either tells listeners at once or asks the subclass for a remote fetch.
 * Subclasses implement requestData and report back through getMHandler: a message with what 10
 * means success, 11 means failure, and each carries a CategoryQueryObj. handleMsg then runs on the
 * main thread. The volatile flags dataLoaded, loadingLocal and remoteLoading guard against
 * repeated local loads and overlapping remote requests. Only setRemoteLoading clears
 * remoteLoading. Listeners are held weakly, so callers must keep their own reference.
 */
package com.alvabex.landscape.feed.specific.category.model

import android.os.Looper
import android.os.Message
import com.bytedance.android.standard.tools.logger.Logger as Logger2
import com.bytedance.common.utility.collection.WeakContainer
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.alvabex.base.network.NetworkUtilsCompat
import com.alvabex.landscape.feed.protocol.entity.CategoryItem
import com.alvabex.landscape.feed.specific.category.CategoryDefaults
import com.alvabex.landscape.feed.specific.category.entity.CategoryQueryObj
import com.alvabex.utility.GlobalHandler

abstract class BaseCategoryModel : WeakHandler.IHandler {

    @Volatile private var dataLoaded = false
    @Volatile private var loadingLocal = false
    @Volatile private var remoteLoading = false

    @Volatile private var requestId: Int = 0
    /**
     * Remote success messages are dropped while this is false, and only setNeedUpdateFromRemote
     * changes it.
     */
    private var needUpdateFromRemote = false
    private var lastRefreshTime = 0L

    private val TAG = "BaseCategoryModel"

    private val mHandler = WeakHandler(Looper.getMainLooper(), this)

    protected val defaultCategoryMap: Map<String, CategoryItem> by lazy {
        CategoryDefaults.getHomeDefaultCategoryMap().toMap()
    }

    /**
     * Starts empty, so readers see an empty map until the local load ends. It is replaced
     * wholesale and never mutated here. It becomes null after a success message whose obj is not a
     * CategoryQueryObj.
     */
    @Volatile private var updatedCategoryMap: Map<String, CategoryItem>? = LinkedHashMap()

    private val clients = WeakContainer<IQueryCategoryListener>()

    protected abstract fun loadLocalCategoryMap(): Map<String, CategoryItem>
    protected abstract fun requestData(queryObj: CategoryQueryObj)

    fun addWeakClient(listener: IQueryCategoryListener) {
        clients.add(listener)
    }

    /**
     * Every new instance starts its local load with a remote refresh requested after it.
     */
    init {
        tryLoadLocalData(true)
    }

    private fun tryLoadLocalData(refreshRemote: Boolean) {
        if (dataLoaded || loadingLocal) {
            return
        }

        loadingLocal = true
        ThreadPlus(object : Runnable {
            override fun run() {
                doLoadLocal(refreshRemote)
            }
        }, "VideoCategory-LoadLocalData-Thread", false).start()
    }

    private fun doLoadLocal(refreshRemote: Boolean) {
        updatedCategoryMap = loadLocalCategoryMap()
        dataLoaded = true // set flag
        loadingLocal = false

        // When a remote refresh follows, listeners are told only by the remote result. With no
        // network, listeners get the local map here.
        if (!refreshRemote || !NetworkUtilsCompat.isNetworkOn()) {
            GlobalHandler.getMainHandler().post(object : Runnable {
                override fun run() {
                    notifyRefreshSuccess()
                }
            })
        }

        if (refreshRemote && NetworkUtilsCompat.isNetworkOn()) {
            pullRefresh()
        }
    }

    @Synchronized
    private fun pullRefresh() {
        if (remoteLoading) {
            return
        }
        // Each remote request gets a fresh id, so the first one after construction carries 1.
        // Subclasses can compare replies with getRequestId, and setRequestId can reset the
        // counter.
        requestId++
        remoteLoading = true
        lastRefreshTime = System.currentTimeMillis()
        requestData(CategoryQueryObj(requestId))

    }

    protected fun setRequestId(requestId: Int) {
        this.requestId = requestId
    }

    protected fun setNeedUpdateFromRemote(needUpdateFromRemote: Boolean) {
        this.needUpdateFromRemote = needUpdateFromRemote
    }

    protected fun setRemoteLoading(remoteLoading: Boolean) {
        this.remoteLoading = remoteLoading
    }

    protected fun getRequestId(): Int {
        return requestId
    }

    fun getUpdatedCategoryMap(): Map<String, CategoryItem>? {
        return updatedCategoryMap
    }

    protected fun getMHandler(): WeakHandler {
        return mHandler
    }

    fun tryRefresh() {
        // When offline with data already loaded, this does nothing. When nothing is loaded, it
        // does a local load with no remote step, so listeners get the local map. Otherwise it
        // starts a remote fetch, which is skipped if one is already running.
        if (!NetworkUtilsCompat.isNetworkOn() && dataLoaded) {
            return
        }
        if (!dataLoaded) {
            tryLoadLocalData(false)
        } else {
            pullRefresh()
        }
    }

    override fun handleMsg(message: Message?) {
        if (message == null) return
        val queryObj = if (message.obj is CategoryQueryObj) message.obj as CategoryQueryObj else null
        when (message.what) {
            // refresh failed
            11 -> {
                // Missing error fields default to type 0 and empty info.
                val errorType = queryObj?.errorType ?: 0
                val errorInfo = queryObj?.errorInfo ?: ""
                notifyRefreshFailure(errorType, errorInfo)
                Logger2.log(getTAG(), "Error${queryObj?.map?.keys.toString()}")
            }

            // refresh succeeded
            10 -> {
                if (!needUpdateFromRemote) return
                // Copies the reply's map. A message without a CategoryQueryObj sets the map to
                // null, and listeners receive null.
                updatedCategoryMap = queryObj?.map?.toMap()
                notifyRefreshSuccess(true)
                Logger2.log(getTAG(), "OK${updatedCategoryMap?.keys.toString()}")

            }
        }

    }

    private fun notifyRefreshSuccess() {
        notifyRefreshSuccess(false)
    }


    private fun notifyRefreshSuccess(fromNetwork: Boolean) {
        for (listener in clients) {
            listener?.onGetCategoryListSuccess(updatedCategoryMap, fromNetwork)
        }
    }

    private fun notifyRefreshFailure(errorType: Int, errorInfo: String) {
        for (listener in clients) {
            listener?.onGetCategoryListFailure(errorType, errorInfo)
        }
    }

    open fun getTAG(): String {
        return TAG
    }
}
