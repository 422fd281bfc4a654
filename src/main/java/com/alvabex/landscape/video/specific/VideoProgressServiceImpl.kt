/*
 * Supplies the video progress service by passing group-id appending and the recent group id to
 * RecentGroupTracker, building a watched-percentage label from string resources, and handing out a
 * progress binder and a progress manager. The manager is picked on each call from
 * VideoProgressConfig.
 */
package com.alvabex.landscape.video.specific

import androidx.core.math.MathUtils
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.alvabex.landscape.video.protocol.service.IVideoProgressService
import com.alvabex.landscape.video.protocol.download.DownloadListener2
import com.alvabex.landscape.video.protocol.download.DownloadManager2
import com.alvabex.landscape.video.specific.progress.NoOpVideoProgressRecorder
import com.alvabex.landscape.video.specific.progress.RecentGroupTracker
import com.alvabex.landscape.video.specific.progress.VideoProgressBinder
import com.alvabex.landscape.video.specific.progress.VideoProgressConfig
import com.alvabex.landscape.video.specific.progress.VideoProgressManagerImpl
import com.alvabex.utility.GlobalContext
import com.ss.android.article.video.landscape.R

class VideoProgressServiceImpl : IVideoProgressService {
    override fun appendFromGroupId(urlBuilder: UrlBuilder) {
        RecentGroupTracker.appendFromGroupId(urlBuilder)
    }

    override fun appendFromGroupId(builder: StringBuilder) {
        RecentGroupTracker.appendFromGroupId(builder)
    }

    /**
     * Returns an empty string when val is negative or group is not positive, which also keeps the
     * division below from using zero. For example, val 3 and group 7 give 42.86, which rounds up
     * to 43 and becomes prefix + 43 + postfix; val 250 and group 200 give 125, which is clamped to
     * 100 and returns the single full-progress string.
     */
    override fun genProgressDisplayStr(`val`: Int, group: Int): String {
        if (`val` < 0 || group <= 0) {
            return ""
        }
        // Percentage watched, rounded up and kept within 1..100
        val percent = `val` * 100.0 / group
        val clamped = MathUtils.clamp(Math.ceil(percent).toInt(), 1, 100)
        if (clamped == 100) {
            return GlobalContext.getApplication().getString(R.string.afv)
        }
        // The prefix is chosen from the unrounded percent, so a value such as 1 of 200 (0.5) shows
        // the number 1 but with the other prefix.
        val prefix: String =
            GlobalContext.getApplication().getString(if (percent >= 1) R.string.afx else R.string.afy)
        val postfix: String = GlobalContext.getApplication().getString(R.string.afw)
        return prefix + clamped + postfix
    }

    override fun getRecentWatchVideoGid(): Long {
        return RecentGroupTracker.recentGid
    }

    override fun getVideoProgressBindHelper(): DownloadListener2 {
        // A new binder is created on every call; nothing is cached here.
        return VideoProgressBinder()
    }

    override fun getVideoProgressManager(): DownloadManager2 {
        // The flag is read on every call, so a config change affects the next caller; it returns
        // either the VideoProgressManagerImpl object or the no-op instance.
        return if (VideoProgressConfig.instance.managerEnable()) {
            VideoProgressManagerImpl
        } else {
            NoOpVideoProgressRecorder.instance
        }
    }
}
