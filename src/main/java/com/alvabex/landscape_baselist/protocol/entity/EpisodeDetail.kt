package com.alvabex.landscape_baselist.protocol.entity

import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.image.model.ImageInfo
import com.alvabex.vmmapping.annotation.Mappable
import com.ss.ttvideoengine.model.VideoModel
import org.json.JSONObject

/**
 * An episode ready to play: the summary plus its author, cover, the next episode and the feed item
 * it came from. Its like (diggCount, userDigg, keyed by parentEpisodeId) is kept in step with the
 * like buttons through the "episode" mapping space, which the like event (DiggEvent) names.
 */
@Mappable(mappingSpaces = ["episode"])
open class EpisodeDetail : EpisodeSummary() {
    var nextEpisodeId: Long = 0
    var episodeCount: Int = 0
    /** The author's watermark shown over the video. */
    var authorName: LogoModel? = null
    /** Where the highlight starts, in ms: the start of an episode never watched. */
    var highLightStartTime: Long = 0
    var coverImage: ImageInfo? = null
    var feedData: IFeedData? = null
    var videoModel: VideoModel? = null

    /** The episode that plays after this one (0: none). */
    val relatedEpisodeId: Long
        get() = nextEpisodeId

    override fun parseFromJson(json: JSONObject?) {
        super.parseFromJson(json)
        json ?: return
        nextEpisodeId = json.optLong("next_episode_id")
        episodeCount = json.optInt("episode_count")
        authorName = json.optJSONObject("logo")?.let { LogoModel().apply { parseFromJson(it) } }
        highLightStartTime = json.optLong("highlight_start_time")
        coverImage = covers?.firstOrNull()
        videoModel = videoInfo?.videoModelStr?.let { runCatching { VideoModel(com.ss.ttvideoengine.model.VideoRef().apply { extractFields(JSONObject(it)) }) }.getOrNull() }
        json.optString("category").takeIf { it.isNotEmpty() }?.let { setCategory(it) }
    }

    /** The category the episode was shown in. */
    val timestamp: String
        get() = getCategory()

    /** The next episode's id: positive when there is one. */
    val width: Long
        get() = nextEpisodeId

    /** How many episodes the album plays through. */
    val height: Int
        get() = episodeCount
}

typealias LandscapeEpisode = EpisodeDetail
