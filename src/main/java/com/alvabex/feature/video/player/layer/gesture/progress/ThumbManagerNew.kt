package com.alvabex.feature.video.player.layer.gesture.progress

import android.content.Context
import android.graphics.Bitmap
import com.alvabex.feature.video.player.layer.progress.ThumbDownloader
import com.alvabex.lightrx.Observable
import com.ss.ttvideoengine.model.VideoThumbInfo

/**
 * Seek-preview thumbnails of the playing video: downloads the sprite sheets through
 * ThumbDownloader and keeps the state the seek bar reports (started, done, failed, how long).
 */
class ThumbManagerNew(gridCellThreshold: Int) {
    private val downloader = ThumbDownloader(gridCellThreshold)
    private var started = false
    private var downloadFailed = false
    private var downloadStartTime = 0L
    private var downloadCostTime = -1L

    var isDownloading = false
        set(value) {
            field = value
            downloader.setDownloading(value)
        }

    var isDownloadComplete = false
        private set

    var lastDownloadTimeStamp = 0L
        private set

    fun canDownload(thumbInfo: VideoThumbInfo?): Boolean = downloader.checkThumbInfo(thumbInfo)

    /** The cache name of the sheet that holds the thumbnail at index. */
    fun getThumbUrl(thumbInfo: VideoThumbInfo?, index: Int): String =
        if (thumbInfo == null) "" else downloader.getCacheFilename(thumbInfo, index)

    fun isThumbCached(cacheFilename: String): Boolean =
        cacheFilename.isNotEmpty() && started && !downloader.isDownloading(cacheFilename)

    fun isDownloadFailed(): Boolean = downloadFailed

    /** 0: no thumbnails for this video, 1: none asked for yet, 2: download started. */
    fun getDownloadState(thumbInfo: VideoThumbInfo?): Int = when {
        !canDownload(thumbInfo) -> 0
        !started -> 1
        else -> 2
    }

    fun getDownloadCostTime(): Long = downloadCostTime

    /** Downloads the sheets of the given groups; each finished sheet is emitted once. */
    fun download(context: Context?, maxImgCount: Int, cacheId: String?, thumbInfo: VideoThumbInfo?, steps: ArrayList<Int>): Observable<Any>? {
        val source = downloader.tryDownloadThumb(context, maxImgCount, cacheId, thumbInfo, steps) ?: return null
        if (!started) {
            started = true
            downloadStartTime = System.currentTimeMillis()
        }
        lastDownloadTimeStamp = System.currentTimeMillis()
        isDownloading = true
        return source.map { item ->
            isDownloadComplete = downloader.isAllDownloaded
            if (isDownloadComplete && downloadCostTime < 0) {
                downloadCostTime = System.currentTimeMillis() - downloadStartTime
            }
            downloadFailed = item is Throwable
            item
        }
    }

    fun getThumbBitmap(context: Context?, cacheId: String?, thumbInfo: VideoThumbInfo?, index: Int): Bitmap? =
        downloader.getThumbBitmap(context, cacheId, thumbInfo, index)
}
