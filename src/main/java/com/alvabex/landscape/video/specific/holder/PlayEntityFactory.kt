/*
 * Builds PlayEntity objects from two kinds of source. getLongPlayEntity turns an Episode into a
 * LongPlayerEntity that carries tokens, a parsed video model, an episode reference and, for an
 * EpisodeDetail, a cover, a logo and feed data. getMiddlePlayEntity turns a VideoEntity into a
 * plain PlayEntity whose model comes from VideoModelCache. Both store play_list_position,
 * duration, category and log_pb in a business-model map that other code reads by key. Each method
 * first consults the __fixer_ly06__ hook and returns its value when it is non-null.
 */
package com.alvabex.landscape.video.specific.holder

import android.content.Context
import com.alvabex.base.video.VideoModelCache
import com.alvabex.feature.longvideo.params.getEnterFromLogPb
import com.alvabex.feature.longvideo.params.isListPlay
import com.alvabex.feature.longvideo.params.setEnterFrom
import com.alvabex.feature.longvideo.params.setEpTitle
import com.alvabex.feature.longvideo.params.setEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.entity.VideoEntity
import com.alvabex.framework.entity.feed.Article
import com.alvabex.landscape.video.protocol.VideoPlayParams
import com.alvabex.landscape.video.specific.blur.PlayEntityHelper
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.landscape_baselist.protocol.entity.LogoModel
import com.alvabex.longvideo.entity.Episode
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.settings.PlaySettings

object PlayEntityFactory {
    @Volatile
    private var __fixer_ly06__: IFixer? = null

    fun getLongPlayEntity(
        context: Context,
        episode: Episode,
        playParams: VideoPlayParams?,
        id: Int,
    ): PlayEntity {
        val fix = __fixer_ly06__?.fix("getLongPlayEntity", "(Landroid/content/Context;Lcom/alvabex/longvideo/entity/Episode;Lcom/alvabex/landscape/video/protocol/PlayParams;I)Lcom/ss/android/videoshop/entity/PlayEntity;", this, arrayOf<Any?>(context, episode, playParams, Integer.valueOf(id)))
        if (fix != null) {
            return fix.value as PlayEntity
        }
        // A null videoInfo leaves all three tokens null.
        val playerEntity = LongPlayerEntity(context).apply {
            setAuthorization(episode.videoInfo?.authToken)
            setPlayAuthToken(episode.videoInfo?.playAuthToken)
            setPtoken(episode.videoInfo?.businessToken)
            setEpTitle(episode.subTitle)
            setTitle(episode.title)
            setId(id)
        }
        val isEpisodeDetail = episode is EpisodeDetail
        // An Episode that is not an EpisodeDetail reaches parseVideoModel as null.
        PlayEntityHelper.parseVideoModel(playerEntity, episode as? EpisodeDetail)
        // The vid from the parsed model is written back into the episode, and the entity then
        // reads it from there. If videoInfo is null, the write is skipped and the entity gets a
        // null video id.
        episode.videoInfo?.vid = playerEntity.videoModel.getVideoRefStr(2)
        playerEntity.setVideoId(episode.videoInfo?.vid)
        playerEntity.setTag("long")
        playerEntity.setDrmEnable(episode.isDrm)
        playerEntity.setEpisode(episode)
        val logPb = episode.logPb
        // enter_from is set only when the episode carries a log_pb.
        if (logPb != null) {
            playerEntity.setEnterFrom(getEnterFromLogPb(logPb))
        }
        // Cover, logo and feed data exist only on EpisodeDetail, so a plain Episode gets none of
        // them.
        if (isEpisodeDetail) {
            val episodeDetail = episode as EpisodeDetail
            PlayEntityHelper.setCover(playerEntity, episodeDetail.coverImage)
            PlayEntityHelper.setLogoEntity(playerEntity, episodeDetail.authorName)
            playerEntity.feedData = episodeDetail.feedData
        }
        @Suppress("UNCHECKED_CAST")
        val model = playerEntity.getBusinessModel(Map::class.java) as? HashMap<String, Any?>
        if (model != null) {
            model.put("list_play", false)
            model.put("log_pb", episode.logPb)
            model.put("play_list_position", id)
            model.put("play_params", playParams)
            model.put("category", (episode as? EpisodeDetail)?.timestamp ?: "")
            // duration becomes 0 when the episode is not an EpisodeDetail or lacks videoInfo or a
            // duration.
            model.put("duration", (episode as? EpisodeDetail)?.videoInfo?.duration?.toInt() ?: 0)
        }
        playerEntity.playSettings.apply {
            // Mute stays on if it is already set, and is forced on when the entity is in list
            // play.
            setMute(isMute || playerEntity.isListPlay())
        }
        return playerEntity
    }

    fun getMiddlePlayEntity(videoEntity: VideoEntity, id: Int): PlayEntity {
        val fix = __fixer_ly06__?.fix("getMiddlePlayEntity", "(Lcom/alvabex/feature/video/entity/VideoEntity;I)Lcom/ss/android/videoshop/entity/PlayEntity;", this, arrayOf<Any?>(videoEntity, Integer.valueOf(id)))
        if (fix != null) {
            return fix.value as PlayEntity
        }
        val playEntity = PlayEntity()
        // Progress updates and the update filter both use a 200 ms interval.
        val build = PlaySettings.Builder().progressUpdateFilterInterval(200).progressUpdateInterval(200).build()
        playEntity.setVideoId(videoEntity.vid).setId(id).setTitle(videoEntity.title).setAuthorization(videoEntity.playAuthToken).setPlaySettings(build).setPtoken(videoEntity.playBizToken)
        val article = videoEntity.originArticle
        // Caching the article's model first lets the lookup by vid below find it. Without an
        // Article, the lookup depends on what the cache already holds.
        if (article is Article) {
            VideoModelCache.cacheModelFromArticle(article)
        }
        val modelByVid = VideoModelCache.getModelByVid(videoEntity.vid)
        // With no cached model, the entity has only its vid and tokens to play from.
        if (modelByVid != null) {
            playEntity.setVideoModel(modelByVid)
        }
        // The cover is the first non-null of first frame, large image, video image info and middle
        // image.
        PlayEntityHelper.setCover(playEntity, videoEntity.firstFrameImage ?: videoEntity.largeImage ?: videoEntity.videoImageInfo ?: videoEntity.middleImage)
        val map = HashMap<String, Any?>()
        playEntity.setBusinessModel(map)
        videoEntity.originArticle?.let {
            map["article"] = it
        } ?: map.remove("article")
        videoEntity.originCellRef?.let {
            map["cell_ref"] = it
        } ?: map.remove("cell_ref")
        map["duration"] = videoEntity.videoDuration
        map["play_list_position"] = id
        map["local_play"] = false
        map["category"] = videoEntity.category
        videoEntity.logPassBack?.let {
            map["log_pb"] = it
        } ?: map.remove("log_pb")
        // A logo entry is added only when logo data exists. Its four fields are copied into a new
        // LogoModel.
        videoEntity.videoLogoData?.let { videoLogoData ->
            val logoModel = LogoModel()
            logoModel.logoImage = videoLogoData.logoImage
            logoModel.logoPosition = videoLogoData.logoPosition
            logoModel.logoType = videoLogoData.logoType
            logoModel.logoText = videoLogoData.logoText
            map["logo_entity"] = logoModel
        }
        // These three entries are stored as they are, with no null check.
        map["video_log_extra"] = videoEntity.logExtra
        map["adid"] = videoEntity.adId
        map["video_entity_model"] = videoEntity
        return playEntity
    }
}
