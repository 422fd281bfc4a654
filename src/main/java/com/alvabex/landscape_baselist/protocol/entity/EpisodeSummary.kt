package com.alvabex.landscape_baselist.protocol.entity

import com.alvabex.image.model.ImageInfo
import com.alvabex.longvideo.entity.Episode
import com.alvabex.longvideo.entity.VideoInfo
import org.json.JSONObject

/**
 * An episode as a play list or feed item carries it: the long-video episode read from JSON.
 */
open class EpisodeSummary : Episode() {
    /** Cover images of the episode, largest first. */
    var covers: List<ImageInfo>? = null
    private var category: String = ""

    open fun parseFromJson(json: JSONObject?) {
        json ?: return
        episodeId = json.optLong("episode_id")
        albumId = json.optLong("album_id")
        parentEpisodeId = json.optLong("parent_episode_id")
        rank = json.optInt("rank")
        seq = json.optInt("seq")
        title = json.optString("title")
        subTitle = json.optString("sub_title")
        name = json.optString("name")
        shareUrl = json.optString("share_url")
        commentCount = json.optLong("comment_count")
        diggCount = json.optLong("digg_count")
        userDigg = json.optBoolean("user_digg")
        historyDuration = json.optLong("history_duration")
        logPb = json.optJSONObject("log_pb")
        json.optJSONObject("video_info")?.let {
            videoInfo = VideoInfo().apply {
                vid = it.optString("vid")
                duration = it.optDouble("duration")
                videoModelStr = it.optString("video_model").takeIf { s -> s.isNotEmpty() }
            }
        }
        covers = ImageInfo.optImageList(json, "cover_list", true)
    }

    fun getCoverList(): List<ImageInfo>? = covers?.takeIf { it.isNotEmpty() }

    fun getHistoryDuration(): Long = historyDuration

    /** What a list compares to tell changed content of the same episode. */
    fun getContentState(): String = "$title|$subTitle|$commentCount|$diggCount|$userDigg|$historyDuration"

    fun setCategory(category: String) {
        this.category = category
    }

    fun getCategory(): String = category
}

typealias LandscapePlayListEpisode = EpisodeSummary
