/*
 * Remembers the group id of the most recent video play that qualifies, and hands it out until it
 * goes stale so that request URLs can carry it as from_group_id. recordVideo stores the id
 * together with an elapsed-realtime stamp. The recentGid getter clears both once more than
 * expireMillis has passed. Both append methods read through that getter, so expiry is checked on
 * every read.
 */
package com.alvabex.landscape.video.specific.progress

import android.os.SystemClock
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.feature.video.utils.PlayEntityUtils
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity

/**
 * 最近播放视频的Group Id
 */
object RecentGroupTracker {
    /**
     * Read once when the object is first initialized, so later changes to the setting are not
     * seen; compared against elapsed-realtime milliseconds.
     */
    private val expireMillis: Int =
        LandscapeSettings.instance.searchSettings.dataLoaderSettings.get().toInt()
    private var lastGid: Long = 0
    private var lastRecordTime = 0L
    /**
     * Watch time in milliseconds (10 s) at which a list-play video may replace an id that is still
     * held.
     */
    private var minWatchedDuration = 10_000

    /**
     * Reading has a side effect: with a record at 5000 ms and expireMillis 60000, a read at 65001
     * ms clears the state and returns 0.
     */
    val recentGid: Long
        get() {
            if (lastGid <= 0) {
                return 0;
            }
            if (SystemClock.elapsedRealtime() - lastRecordTime > expireMillis) {
                lastGid = 0;
                lastRecordTime = 0;
            }
            return lastGid
        }

    fun appendFromGroupId(builder: UrlBuilder) {
        var fromGid = this.recentGid
        if (fromGid > 0) {
            builder.addParam("from_group_id", fromGid)
        }
    }

    /**
     * Adds nothing when no fresh id exists; otherwise appends the raw text "&from_group_id=<gid>".
     */
    fun appendFromGroupId(builder: StringBuilder) {
        var fromGid = this.recentGid
        if (fromGid > 0) {
            builder.append("&")
            builder.append("from_group_id=")
            builder.append(fromGid)
        }
    }

    /**
     * A gid of 0 or less is ignored.
     */
    fun recordVideo(inquirer: VideoStateInquirer?, entity: PlayEntity?, gid: Long) {
        if (gid <= 0) {
            return
        }
        val watchDuration = inquirer?.watchedDuration ?: 0
        val fullScreen = inquirer?.isFullScreen ?: false
        val listPlay = PlayEntityUtils.isListPlay(entity)
        val now = SystemClock.elapsedRealtime()
        // The new id wins if it was watched at least 10 s, is full screen, is not a list play, or
        // no fresh id is held, so a short inline list play keeps the older id.
        if (
            (watchDuration >= minWatchedDuration) ||
            (fullScreen) ||
            (!listPlay) ||
            recentGid <= 0
        ) {
            lastGid = gid
            lastRecordTime = now
        }
    }
}
