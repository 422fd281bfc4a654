/*
 * Downloads thumbnail sprite-sheet images for a video into a per-cacheId folder under the app
 * cache, and cuts single thumbnails out of them. tryDownloadThumb returns a lazy Observable. On
 * subscription it evicts the cache, picks image URLs by getThumbVersion and hands each missing
 * file to beginOrResumeDownload; ThumbDownloadCallback emits onNext on each success, and
 * onDownloadSuccess drops that task's bookkeeping. getThumbBitmap rebuilds the same path, since
 * both sides name files with getCacheFilenameOf, and decodes one grid cell. pendingTasks holds
 * every created task until it succeeds, downloadingTasks only those resumed since the last pause,
 * and taskFilenames maps a task back to its key.
 */
package com.alvabex.feature.video.player.layer.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import com.bytedance.common.utility.DigestUtils
import com.bytedance.common.utility.StringUtils
import com.alvabex.downloader.DownloadCallback2
import com.alvabex.downloader.DownloadManager
import com.alvabex.downloader.pojo.Task
import com.alvabex.lightrx.Observable
import com.alvabex.lightrx.Subscriber
import com.alvabex.storage.cache.CacheDirs
import com.alvabex.storage.cache.FileDeleter
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.ttvideoengine.model.VideoThumbInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * gridCellThreshold is compared with mImgXlen * mImgYlen in getThumbVersion to choose between
 * version 1 and version 2 when the URL list has exactly one entry.
 */
class ThumbDownloader(private var gridCellThreshold: Int) {
    /**
     * Keyed by cache filename, this holds the tasks resumed since the last pauseAllDownloadTasks;
     * while it is non-empty, queued starts in beginOrResumeDownload return early.
     */
    private val downloadingTasks = ConcurrentHashMap<String, Task>()
    /**
     * Keyed by cache filename, this holds every task created and not yet successful, paused ones
     * included, so a task is reused on resume; its emptiness defines isAllDownloaded.
     */
    private val pendingTasks = ConcurrentHashMap<String, Task>()
    /**
     * Reverse lookup so that onDownloadSuccess, which only receives the Task, can find the key to
     * remove from the other two maps.
     */
    private val taskFilenames = ConcurrentHashMap<Task, String>()
    private var downloading: Boolean = false
    /**
     * This is set on the first download that actually starts and is not reset in this class, so
     * downloadStartTime is only stamped once per instance.
     */
    private var downloadedWhileSeeking = false
    private var downloadStartTime = 0L
    /**
     * This stays -1 until a download starts, and from then on holds the time of the most recent
     * start.
     */
    private var lastDownloadTime = -1L
    private var successCount = 0
    private var firstDownloadTimeStamp = 0L

    /**
     * Returns null on missing arguments, or when the sheet file cannot be opened or decoded, for
     * example before it is downloaded. The index is split into a sheet and a cell: with 5 columns,
     * 4 rows, 160x90 cells and targetIndex 27, a sheet holds 20, so this is sheet 1, cell 7, and
     * the rect is left 320, top 90, right 480, bottom 180.
     */
    fun getThumbBitmap(context: Context?, cacheId: String?, thumbInfo: VideoThumbInfo?, targetIndex: Int): Bitmap? {
        var targetIndex = targetIndex
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getThumbBitmap", "(Landroid/content/Context;Ljava/lang/String;Lcom/ss/ttvideoengine/model/VideoThumbInfo;I)Landroid/graphics/Bitmap;", this, arrayOf(context, cacheId, thumbInfo, Integer.valueOf(targetIndex)))
            if (result != null) {
                return result.value as Bitmap?
            }
        }
        if (context == null || cacheId == null || thumbInfo == null) {
            return null
        }
        val boundary = Rect()
        val colCount = thumbInfo.getValueInt(5)
        val rowCount = thumbInfo.getValueInt(6)
        val cellWidth = thumbInfo.getValueInt(3)
        val cellHeight = thumbInfo.getValueInt(4)
        val thumbCount = thumbInfo.getValueInt(0)
        // Clamps past-the-end requests to the last thumbnail: with 30 thumbnails, index 35 becomes
        // 29.
        if (targetIndex + 1 > thumbCount) {
            targetIndex = thumbCount - 1
        }
        val indexInBitmap = targetIndex / (rowCount * colCount)
        val indexInSheet = targetIndex % (rowCount * colCount)
        boundary.left = indexInSheet % colCount * cellWidth
        boundary.top = indexInSheet / colCount * cellHeight
        boundary.right = boundary.left + cellWidth
        boundary.bottom = boundary.top + cellHeight
        return try {
            val cacheDir = CacheDirs.getCacheDirectory(context, false)
            // This is the same path beginOrResumeDownload writes to: cache dir, video_thumb,
            // cacheId, then the MD5 name of the URL that getImgUrl picks for this sheet index.
            val decoder = BitmapRegionDecoder.newInstance(cacheDir.path + "/video_thumb/" + cacheId + "/" + getCacheFilename(thumbInfo, indexInBitmap), false)
            val bitmap = decoder.decodeRegion(boundary, null)
            // The decoder serves one region and is released before the bitmap is returned.
            decoder.recycle()
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null on missing arguments; otherwise nothing runs until the Observable is
     * subscribed. For version 2, only the entries of indexList that fall inside mImgUrlList are
     * fetched; for version 1, indexList is not read. Files already on disk are skipped, so onNext
     * only fires for new downloads.
     */
    fun tryDownloadThumb(context: Context?, maxImgCount: Int, cacheId: String?, thumbInfo: VideoThumbInfo?, indexList: ArrayList<Int>?): Observable<Any>? {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("tryDownloadThumb", "(Landroid/content/Context;ILjava/lang/String;Lcom/ss/ttvideoengine/model/VideoThumbInfo;Ljava/util/ArrayList;)Lcom/alvabex/lightrx/Observable;", this, arrayOf(context, Integer.valueOf(maxImgCount), cacheId, thumbInfo, indexList))
            if (result != null) {
                return result.value as Observable<Any>?
            }
        }
        if (context == null || cacheId == null || thumbInfo == null || indexList == null) {
            return null
        }
        //获取缓存目录
        val cacheDir = CacheDirs.getCacheDirectory(context, false)
        return Observable.create<Any> { subscriber ->
            val parentFile = File(cacheDir, "video_thumb")
            val thumbDirFile = File(parentFile, cacheId)
            val fileList = parentFile.listFiles()
            // Eviction counts the entries of video_thumb, one folder per cacheId, and wipes them
            // all once the count reaches maxImgCount. For example, a limit of 10 with 10 folders
            // clears everything, including the current video's folder before it is recreated
            // below.
            if (parentFile.exists() && fileList != null && fileList.size >= maxImgCount) {
                //缓存目录中的文件数达到maxImgCount，全部删除
                FileDeleter.deleteFiles(parentFile)
            }
            //创建缩略图目录
            if (!thumbDirFile.exists()) {
                if (!thumbDirFile.mkdirs()) {
                    // Without the folder no file can be written, so the subscription returns
                    // without emitting anything.
                    return@create
                }
            }
            // Versions other than 1 and 2, such as -1 when there are no URLs, start no download.
            when (getThumbVersion(thumbInfo)) {
                1 -> {
                    // An empty mImgUrl falls back to the first list entry, matching getImgUrl, so
                    // the reader and the writer compute the same filename.
                    val imgUrl: String = if (thumbInfo.mImgUrl == "") {
                        thumbInfo.mImgUrlList[0]
                    } else {
                        thumbInfo.mImgUrl
                    }
                    val filename = getCacheFilenameOf(imgUrl)
                    val downloadFile = File(thumbDirFile, filename)
                    if (downloadFile.exists()) {
                        return@create
                    }
                    downloading = true

                    if (!downloadedWhileSeeking) downloadStartTime = System.currentTimeMillis()
                    val s = getCacheFilenameOf(imgUrl)
                    downloadedWhileSeeking = true
                    lastDownloadTime = System.currentTimeMillis()
                    // If other tasks are pending and this file is not already active, they are all
                    // paused first; a file that is already active is left to continue.
                    if (!isAllDownloaded && !isDownloading(s)) {
                        //clean unfinished tasks
                        pauseAllDownloadTasks()
                    }
                    // With queue set to true, this call does nothing while any task is still
                    // active.
                    beginOrResumeDownload(true, imgUrl, thumbDirFile.path, s, ThumbDownloadCallback(subscriber))
                }
                2 -> {
                    // Each new missing file pauses the previous one through the check below,
                    // because pauseAllDownloadTasks clears downloadingTasks before the next start.
                    // As a result, the last missing index in the list is left running and the
                    // earlier ones stay pending.
                    for (index in indexList) {
                        if (index !in 0 until thumbInfo.mImgUrlList.size) {
                            //跳过越界的下标
                            continue
                        }
                        val imgUrl = thumbInfo.mImgUrlList[index]
                        val filename = getCacheFilenameOf(imgUrl)
                        val downloadFile = File(thumbDirFile, filename)
                        if (downloadFile.exists()) {
                            continue
                        }
                        downloading = true
                        if (!downloadedWhileSeeking) {
                            downloadStartTime = System.currentTimeMillis()
                        }
                        val s = getCacheFilenameOf(imgUrl)
                        downloadedWhileSeeking = true
                        lastDownloadTime = System.currentTimeMillis()
                        if (!isAllDownloaded && !isDownloading(s)) {
                            //clean unfinished tasks
                            pauseAllDownloadTasks()
                        }
                        beginOrResumeDownload(true, imgUrl, thumbDirFile.path, s, ThumbDownloadCallback(subscriber))
                    }
                }
            }
        }
    }

    /**
     * Maps a sheet index to its on-disk name through the URL that getImgUrl picks, so it agrees
     * with the names tryDownloadThumb downloads under.
     */
    fun getCacheFilename(thumbInfo: VideoThumbInfo?, targetIndex: Int): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getCacheFilename", "(Lcom/ss/ttvideoengine/model/VideoThumbInfo;I)Ljava/lang/String;", this, arrayOf(thumbInfo, Integer.valueOf(targetIndex)))
            if (result != null) {
                return result.value as String
            }
        }
        val imgUrl = getImgUrl(thumbInfo, targetIndex)
        return getCacheFilenameOf(imgUrl)
    }

    /**
     * Only tasks created through beginOrResumeDownload are in taskFilenames; any other task is
     * ignored.
     */
    fun onDownloadSuccess(task: Task) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onDownloadSuccess", "(Lcom/alvabex/downloader/pojo/Task;)V", this, arrayOf(task)) != null) {
            return
        }
        val filename = taskFilenames[task]
        if (filename != null) {
            downloadingTasks.remove(filename)
            pendingTasks.remove(filename)
            taskFilenames.remove(task)
        }
    }

    fun setDownloading(downloading: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setDownloading", "(Z)V", this, arrayOf(java.lang.Boolean.valueOf(downloading))) != null) {
            return
        }
        this.downloading = downloading
    }

    val isAllDownloaded: Boolean
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("isAllDownloaded", "()Z", this, emptyArray<Any>())
                if (result != null) {
                    return result.value as Boolean
                }
            }
            // Paused tasks stay in pendingTasks, so this remains false until each created task has
            // succeeded.
            return pendingTasks.isEmpty()
        }

    /**
     * With queue set to true, any active task makes this a no-op. An existing pending task is
     * resumed as it is, keeping the callback registered when it was created, so the new listener
     * is only registered for a new task. The task writes to cacheDir/cacheId, retries 5 times,
     * skips MD5 checks and runs without Wi-Fi restriction or notification.
     */
    private fun beginOrResumeDownload(queue: Boolean, url: String, cacheDir: String, cacheId: String, listener: DownloadCallback2) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("beginOrResumeDownload", "(ZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/alvabex/downloader/IDownloadCallback;)V", this, arrayOf(java.lang.Boolean.valueOf(queue), url, cacheDir, cacheId, listener)) != null) {
            return
        }
        if (queue && downloadingTasks.isNotEmpty()) return
        var task = pendingTasks[cacheId]
        if (task == null) {
            task = Task.Builder()
                    .path("$cacheDir/$cacheId")
                    .url(url)
                    .onlyWifi(false)
                    .showNotification(false)
                    .md5Check(false)
                    .retryCount(5)
                    .build()
            DownloadManager.inst().registerDownloadCallback(task, listener)
            pendingTasks[cacheId] = task
            taskFilenames[task] = cacheId
        }
        DownloadManager.inst().resume(task)
        // The task is recorded as active after resume so that isDownloading(String) and the queue
        // check see it.
        downloadingTasks[cacheId] = task
    }

    fun checkThumbInfo(thumbInfo: VideoThumbInfo?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("checkThumbInfo", "(Lcom/ss/ttvideoengine/model/VideoThumbInfo;)Z", this, arrayOf(thumbInfo))
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Valid only when the info is present and getValueDouble(8) is positive.
        return thumbInfo != null && thumbInfo.getValueDouble(8) > 0
    }

    fun isDownloading(cacheFilename: String): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isDownloading", "(Ljava/lang/String;)Z", this, arrayOf<Any>(cacheFilename))
            if (result != null) {
                return result.value as Boolean
            }
        }
        return downloadingTasks.containsKey(cacheFilename)
    }

    /**
     * Returns an empty string for null info, a negative index, an out-of-range version 2 index or
     * any other version. Version 1 ignores targetIndex once the sign check passes.
     */
    private fun getImgUrl(thumbInfo: VideoThumbInfo?, targetIndex: Int): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getImgUrl", "(Lcom/ss/ttvideoengine/model/VideoThumbInfo;I)Ljava/lang/String;", this, arrayOf(thumbInfo, Integer.valueOf(targetIndex)))
            if (result != null) {
                return result.value as String
            }
        }
        var imgUrl = ""
        if (thumbInfo != null && targetIndex >= 0) {
            when (getThumbVersion(thumbInfo)) {
                1 -> if (thumbInfo.mImgUrl != "") {
                    imgUrl = thumbInfo.mImgUrl
                } else {
                    imgUrl = thumbInfo.mImgUrlList[0]
                }
                2 -> if (thumbInfo.mImgUrlList.size > targetIndex) {
                    imgUrl = thumbInfo.mImgUrlList[targetIndex]
                }
            }
        }
        return imgUrl
    }

    /**
     * Returns 2 when there are several URLs. With exactly one URL it returns 1 only if mImgXlen *
     * mImgYlen exceeds gridCellThreshold, else 2; with threshold 16, a 5x4 grid (20) gives 1 and a
     * 4x4 grid (16) gives 2. With no list it returns 1 if mImgUrl is non-empty; otherwise,
     * including an empty list, it returns -1.
     */
    fun getThumbVersion(thumbInfo: VideoThumbInfo?): Int {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getThumbVersion", "(Lcom/ss/ttvideoengine/model/VideoThumbInfo;)I", this, arrayOf(thumbInfo))
            if (result != null) {
                return result.value as Int
            }
        }
        if (thumbInfo == null) {
            return -1
        }
        if (thumbInfo.mImgUrlList != null) {
            if (thumbInfo.mImgUrlList.size > 1) {
                return 2
            }
            if (thumbInfo.mImgUrlList.size == 1) {
                if (thumbInfo.mImgXlen * thumbInfo.mImgYlen > gridCellThreshold) {
                    return 1
                }
                return 2
            }
        } else {
            if ("" == thumbInfo.mImgUrl) {
                return -1
            }
            return 1
        }
        return -1
    }

    private fun getCacheFilenameOf(sourceString: String): String {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getCacheFilename", "(Ljava/lang/String;)Ljava/lang/String;", this, arrayOf<Any>(sourceString))
            if (result != null) {
                return result.value as String
            }
        }
        // Falls back to a fixed name if hashing yields nothing, so every source maps to some .jpeg
        // file.
        var md5Hex = DigestUtils.md5Hex(sourceString)
        if (StringUtils.isEmpty(md5Hex)) {
            md5Hex = "thumbs"
        }
        return "$md5Hex.jpeg"
    }

    /**
     * Pauses every pending task, active or not, and forgets which ones were active. It keeps
     * pendingTasks and taskFilenames, so a later beginOrResumeDownload resumes the same task and
     * callback.
     */
    fun pauseAllDownloadTasks() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("pauseAllDownloadTasks", "()V", this, emptyArray<Any>()) != null) {
            return
        }
        for ((_, value) in pendingTasks) {
            DownloadManager.inst().pause(value)
        }
        downloadingTasks.clear()
    }

    /**
     * True for any task created and not yet successful, whether paused or running, unlike
     * isDownloading(String), which only covers active tasks.
     */
    fun isInDownloadList(filename: String): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isInDownloadList", "(Ljava/lang/String;)Z", this, arrayOf<Any>(filename))
            if (result != null) {
                return result.value as Boolean
            }
        }
        return pendingTasks.containsKey(filename)
    }

    val isDownloadedWhileSeeking: Boolean
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("isDownloadedWhileSeeking", "()Z", this, emptyArray<Any>())
                if (result != null) {
                    return result.value as Boolean
                }
            }
            return downloadedWhileSeeking
        }

    fun isDownloading(): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("isDownloading", "()Z", this, emptyArray<Any>())
            if (result != null) {
                return result.value as Boolean
            }
        }
        return downloading
    }

    /**
     * Returns the stored downloadStartTime timestamp as it is.
     */
    val downloadDuration: Long
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getDownloadDuration", "()J", this, emptyArray<Any>())
                if (result != null) {
                    return result.value as Long
                }
            }
            return downloadStartTime
        }

    val lastDownloadTimeStamp: Long
        get() {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("getLastDownloadTimeStamp", "()J", this, emptyArray<Any>())
                if (result != null) {
                    return result.value as Long
                }
            }
            return lastDownloadTime
        }

    // notifies the subscriber each time a thumb image has been downloaded
    inner class ThumbDownloadCallback(private val subscriber: Subscriber<in Any>) : DownloadCallback2 {
        override fun onResume(task: Task) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onResume", "(Lcom/alvabex/downloader/pojo/Task;)V", this, arrayOf(task)) != null) {
                return
            }
        }

        override fun onFail(task: Task, code: Int, info: Map<String, String>?): Boolean {
            val fixer = __fixer_ly06__
            if (fixer != null) {
                val result = fixer.fix("onFail", "(Lcom/alvabex/downloader/pojo/Task;ILjava/util/Map;)Z", this, arrayOf(task, Integer.valueOf(code), info))
                if (result != null) {
                    return result.value as Boolean
                }
            }
            // Failures are not passed to the subscriber, and the task stays in pendingTasks and
            // downloadingTasks.
            return false
        }

        override fun onProgress(task: Task, downloadedBytes: Long, totalBytes: Long, progress: Int, speedKbps: Float) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onProgress", "(Lcom/alvabex/downloader/pojo/Task;JJIF)V", this, arrayOf(task, java.lang.Long.valueOf(downloadedBytes), java.lang.Long.valueOf(totalBytes), Integer.valueOf(progress), speedKbps)) != null) {
                return
            }
        }

        /**
         * Counts successes and stamps the time of the first one. It then emits a null item as a
         * bare signal and clears the task's map entries through the outer onDownloadSuccess.
         */
        override fun onSuccess(task: Task, info: Map<String, String>?) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onSuccess", "(Lcom/alvabex/downloader/pojo/Task;Ljava/util/Map;)V", this, arrayOf(task, info)) != null) {
                return
            }
            successCount++
            if (successCount == 1) {
                firstDownloadTimeStamp = System.currentTimeMillis()
            }
            subscriber.onNext(null)
            onDownloadSuccess(task)
        }

        override fun onPause(task: Task) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onPause", "(Lcom/alvabex/downloader/pojo/Task;)V", this, arrayOf(task)) != null) {
                return
            }
        }

        override fun onCancel(task: Task) {
            val fixer = __fixer_ly06__
            if (fixer != null && fixer.fix("onCancel", "(Lcom/alvabex/downloader/pojo/Task;)V", this, arrayOf(task)) != null) {
                return
            }
        }

    }

    companion object {
        /**
         * This is shared by all instances and by the inner callback. When it is set and returns a
         * result, each method returns that result instead of running its own body.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }

}
