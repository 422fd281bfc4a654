/*
 * Keeps per-video progress values in memory keyed by gid, restores them lazily from a preferences
 * file on first access, and rewrites that file in full after each update. getProgressOf and
 * setProgressOf both call ensureLoadData first. setProgressOf goes through put, which updates the
 * maps under lock, notifies listeners on the main thread, then snapshots the map and saves it on a
 * background thread. Listeners added through addListener are held only by weak references. The
 * maps are guarded by lock, and the loaded flag is guarded by the object's monitor.
 */
package com.alvabex.landscape.video.specific.progress

import android.content.Context
import android.os.Looper
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.alvabex.landscape.video.protocol.download.DownloadManager2
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.GlobalHandler
import com.ralvovio.Pluto
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

/**
 * 视频进度管理，使用安全的key-value存储工具直接存储进度信息
 */
object VideoProgressManagerImpl : DownloadManager2 {
    /**
     * Reserved key that holds the format version; it is skipped when entries are parsed and
     * written first on every rewrite.
     */
    private const val SHARED_PERSISTENCE_VERSION_KEY = "__xg_video_progress_version_key"
    private const val CURRENT_PERSISTENCE_VERSION = 1

    /**
     * Set before reading, so a failed read is not retried and the disk data stays unloaded.
     */
    private var loaded = false

    /**
     * Insertion order is kept, and updating an existing gid does not move it; this order becomes
     * the index written to disk.
     */
    private val progressByGid = LinkedHashMap<Long, Int>()
    /**
     * Only consulted when put runs with safeMode.
     */
    private val putTimeByGid = LinkedHashMap<Long, Long>()
    private val lock = ReentrantLock()
    private val watchers = CopyOnWriteArrayList<DownloadManager2.DownloadProgressListener>()
    /**
     * A listener that gets garbage collected drops out without removeListener; dead entries are
     * pruned on add and on dispatch.
     */
    private val weakWatchers = CopyOnWriteArrayList<WeakReference<DownloadManager2.DownloadProgressListener>>()

    @Synchronized
    private fun ensureLoadData() {
        if (loaded) {
            return
        }
        loaded = true
        try {
            readPersistenceData()
        } catch (e: Exception) {
            if (Logger.debug()) {
                Logger.throwException(Exception("读取持久化数据失败"))
            }
        }
    }

    /**
     * Listener lists are copied at call time, so later adds or removes do not affect this event;
     * listeners always run on the main thread, inline or through a post.
     */
    private fun dispatchProgressChangeEvent(gid: Long, oldProgress: Int, newProgress: Int) {
        val watchersCopy = ArrayList<DownloadManager2.DownloadProgressListener>()
        val weakWatchersCopy = ArrayList<WeakReference<DownloadManager2.DownloadProgressListener>>()
        watchersCopy.addAll(watchers)
        clearDeadWatchers()
        weakWatchersCopy.addAll(weakWatchers)
        val eventDispatchRunnable = object : Runnable {
            override fun run() {
                for (item in watchersCopy) {
                    item.onProgress(gid, oldProgress, newProgress)
                }
                for (wr in weakWatchersCopy) {
                    wr.get()?.onProgress(gid, oldProgress, newProgress)
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventDispatchRunnable.run()
        } else {
            GlobalHandler.getMainHandler().post(eventDispatchRunnable)
        }

    }

    /**
     * With safeMode, a gid last written 4 s ago is skipped, while one with no recorded time (-1)
     * is written; the early return still unlocks through finally and skips dispatch and saving.
     */
    private fun put(
        gid: Long,
        progress: Int,
        updateTime: Boolean, // 是否记录本次写入时间
        safeMode: Boolean, // 距上次记录的写入时间不足10秒时跳过
        writeImmediately: Boolean,   // 立即写入
        syncPassive: Boolean // 是否通知进度观察者
    ) {
        ensureLoadData()

        var oldProgress = -1
        try {
            lock.lock()

            if (safeMode) {
                var lastUpdateTime = putTimeByGid[gid]
                if (lastUpdateTime == null) {
                    lastUpdateTime = -1L
                }
                if (lastUpdateTime >= 0
                    && System.currentTimeMillis() - lastUpdateTime <= 10 * 1000L) {
                    return
                }
            }

            // Becomes -1 for a gid seen for the first time, and listeners receive that as
            // oldProgress.
            oldProgress = progressByGid.put(gid, progress) ?: -1

            if (updateTime) {
                putTimeByGid[gid] = System.currentTimeMillis()
            }

        } finally {
            lock.unlock()
        }

        // Dispatch and saving happen after unlock, so listeners and snapshotting never run while
        // the lock is held.
        if (syncPassive) {
            dispatchProgressChangeEvent(gid, oldProgress, progress)
        }

        if (writeImmediately) {
            updatePersistenceData()
        }
    }

    private fun clearDeadWatchers() {
        val pending = ArrayList<WeakReference<DownloadManager2.DownloadProgressListener>>()
        for (item in weakWatchers) {
            if (item.get() == null) {
                pending.add(item)
            }
        }
        weakWatchers.removeAll(pending)
    }

    /**
     * Takes a snapshot under lock and writes it on another thread; an empty map writes nothing, so
     * the file keeps its old contents.
     */
    private fun updatePersistenceData() {
        val prefs = Pluto.openPreferences(
            GlobalContext.getApplication(),
            "xg_video_progress_i_love_sea",
            Context.MODE_PRIVATE
        )
        val pendingWriteData = ArrayList<Pair<Long, Int>>()

        try {
            lock.lock()
            for (entry in progressByGid) {
                pendingWriteData.add(Pair(entry.key, entry.value))
            }
        } finally {
            lock.unlock()
        }

        if (pendingWriteData.isEmpty()) {
            return
        }

        // 在后台线程清空后全量重写
        object : ThreadPlus("save_video_progress") {
            override fun run() {
                val editor = prefs.edit()
                editor.clear()
                editor.putInt(SHARED_PERSISTENCE_VERSION_KEY, CURRENT_PERSISTENCE_VERSION)
                // Entries are numbered from 1 in map order, e.g. {7→1200, 9→300} is written as
                // "7"→"1,1200" and "9"→"2,300".
                var seriesNumber = 1
                for (item in pendingWriteData) {
                    editor.putString(item.first.toString(), PersistenceDataEntry(seriesNumber++, item.second).toString())
                }
                editor.apply()
            }
        }.start()
    }

    private fun readPersistenceData() {
        val prefs = Pluto.openPreferences(
            GlobalContext.getApplication(),
            "xg_video_progress_i_love_sea",
            Context.MODE_PRIVATE
        )

        // 分为四段：取出、解析、筛选、恢复
        // 取出
        val version = prefs.getInt(SHARED_PERSISTENCE_VERSION_KEY, -1)
        // A file without a version is treated as holding no data.
        if (version == -1) {
            // 未写入过版本号
            return
        }

        val readList = prefs.all
        if (readList == null || readList.isEmpty()) {
            return
        }

        // 解析
        val readDataList = ArrayList<Pair<Long, PersistenceDataEntry>>()

        for (item in readList) {
            if (item.key == SHARED_PERSISTENCE_VERSION_KEY) {
                continue
            }
            // Keys that are not numbers and values that fail to cast or parse are skipped
            // silently.
            try {
                val gid = item.key.toLong()
                val entry = PersistenceDataEntry.parse(item.value as String, version)
                if (entry != null) {
                    readDataList.add(Pair(gid, entry))
                }
            } catch (ignored: Exception) {
            }
        }

        // 筛选
        var filtered: List<Pair<Long, PersistenceDataEntry>> = readDataList.sortedBy {
            it.second.index
        }
        var randomed = false
        // More than 1000 entries keeps only the 500 with the highest index, e.g. of 1200 sorted
        // entries, positions 700 to 1199 survive.
        if (filtered.size > 1000) {
            // 只保留最后500条
            filtered = filtered.subList(filtered.size - 500, filtered.size)
            randomed = true
        }

        // 恢复
        try {
            lock.lock()
            for (item in filtered) {
                // 不覆盖内存中已有的进度
                if (!progressByGid.containsKey(item.first)) {
                    progressByGid.put(item.first, item.second.progress)
                }
            }
        } finally {
            lock.unlock()
        }

        // The rewrite renumbers the kept entries from 1, so the file shrinks back.
        if (randomed) {
            updatePersistenceData()
        }
    }

    /**
     * 获取指定id对应的视频进度
     * 如果没有进度记录，则返回 -1
     */
    override fun getProgressOf(gid: Long): Int {
        // Returns -1 when the gid has no record.
        ensureLoadData()
        try {
            lock.lock()
            return progressByGid[gid] ?: -1
        } finally {
            lock.unlock()
        }
    }

    /**
     * 更新近期的视频播放进度
     */
    override fun setProgressOf(gid: Long, progress: Int) {
        // Records the write time, skips the safe-mode check, notifies listeners and saves at once.
        put(gid, progress, true, false, true, true)
    }

    /**
     * A null listener is ignored; adding the same one twice creates two entries, and
     * removeListener removes only the first.
     */
    override fun addListener(watcher: DownloadManager2.DownloadProgressListener?) {
        if (watcher != null) {
            clearDeadWatchers()
            weakWatchers.add(WeakReference(watcher))
        }
    }

    override fun removeListener(watcher: DownloadManager2.DownloadProgressListener?) {
        if (watcher != null) {
            for (item in weakWatchers) {
                if (item.get() == watcher) {
                    weakWatchers.remove(item)
                    break
                }
            }
        }
    }

    /**
     * Stored on disk as "index,progress", where index is the entry's position in the last rewrite.
     */
    private class PersistenceDataEntry(val index: Int, val progress: Int) {
        override fun toString(): String {
            // e.g. 100,2000
            return "" + index + "," + progress
        }

        companion object Parser {
            fun parse(entryString: String, version: Int) : PersistenceDataEntry? {
                val splitList = entryString.split(",");
                // Anything other than exactly two comma-separated integers gives null.
                if (splitList.isEmpty() || splitList.size != 2) {
                    return null
                }
                try {
                    val index = splitList[0].toInt()
                    val progress = splitList[1].toInt()
                    return PersistenceDataEntry(index, progress)
                } catch (ignored: Exception) {
                }
                return null
            }
        }
    }
}
