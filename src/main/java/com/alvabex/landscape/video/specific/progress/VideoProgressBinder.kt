/*
 * Links an episode selector's shown progress to the shared progress manager. onEpisodeSelected
 * stores the selector. onDownloadStart then drops any earlier listener, pushes the known progress
 * into the selector, and registers a listener that forwards later changes for the same gid. unBind
 * removes that listener. The manager keeps listeners only through weak references, so the
 * progressWatcher field is what keeps the listener alive while bound.
 */
package com.alvabex.landscape.video.specific.progress

import com.alvabex.base.extension.service
import com.alvabex.landscape.video.protocol.download.DownloadListener2
import com.alvabex.landscape.video.protocol.download.DownloadManager2
import com.alvabex.landscape.video.protocol.service.IVideoProgressService

/**
 * 将视频ID与进度进行绑定
 */
class VideoProgressBinder :DownloadListener2 {
    private var callback: DownloadListener2.EpisodeSelector? = null
    private var progressWatcher: DownloadManager2.DownloadProgressListener? = null
    private var progressEntry: DownloadListener2.DownloadProgress? = null

    // 正常的生命周期绑定和解绑
    private var bound = false
        set(value) {
            field = value;
        }

    /**
     * Depends on onEpisodeSelected having run first; with no selector or no progress info, bound
     * still becomes true but no listener is registered.
     */
    override fun onDownloadStart() {
        if (bound) {
            unBind()
        }

        bound = true
        if (callback == null) {
            return
        }
        val info = callback?.progressInfo
        if (info == null) {
            return
        }
        progressEntry = info

        val videoProgressManager = service(IVideoProgressService::class.java).videoProgressManager
        // 先读取已记录的进度
        val progressStored = videoProgressManager.getProgressOf(progressEntry!!.gid)
        // Stored progress takes priority over the entry's own value, where -1 means none: stored
        // 3000 gives 3000, stored -1 with entry 500 gives 500, and both negative sets nothing.
        if (progressStored >= 0) {
            callback?.setProgress(progressStored)
        } else if (progressEntry!!.progress >= 0) {
            callback?.setProgress(progressEntry!!.progress)
        }

        // 再添加进度变化观察
        progressWatcher = object : DownloadManager2.DownloadProgressListener {
            // Called for every gid, so only changes for the bound entry are forwarded.
            override fun onProgress(gid: Long, oldProgress: Int, newProgress: Int) {
                if (callback == null || progressEntry == null) {
                    return
                }
                if (gid == progressEntry!!.gid) {
                    callback?.setProgress(newProgress)
                }
            }
        }

        service(IVideoProgressService::class.java).videoProgressManager.addListener(progressWatcher!!)
    }

    override fun onEpisodeSelected(newCallback: DownloadListener2.EpisodeSelector?) {
        callback = newCallback
    }

    /**
     * Safe to call repeatedly; it only removes a listener while one is held.
     */
    fun unBind() {
        if (progressWatcher != null) {
            service(IVideoProgressService::class.java).videoProgressManager.removeListener(progressWatcher!!)
            progressWatcher = null
        }
        bound = false
    }
}
