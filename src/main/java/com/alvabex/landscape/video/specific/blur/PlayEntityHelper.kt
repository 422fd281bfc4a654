/*
 * Reads and writes values kept in a PlayEntity's business model map, and picks the video model the
 * entity plays. Setters go through PlayEntityParams.setParams under fixed keys. Getters fetch the
 * map as a HashMap and cast the value. They return null or 0 when the map is absent, when the
 * value has another type, or when the lookup throws. The extension functions at the end forward to
 * the album play list helpers.
 */
package com.alvabex.landscape.video.specific.blur

import android.text.TextUtils
import com.alvabex.base.video.VideoModelCache
import com.alvabex.feature.video.utils.PlayEntityParams
import com.alvabex.image.model.ImageInfo
import com.alvabex.landscape_baselist.protocol.entity.EpisodeDetail
import com.alvabex.landscape_baselist.protocol.entity.EpisodeSummary
import com.alvabex.landscape_baselist.protocol.entity.LogoModel
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

/**
 * Values the landscape player keeps in a PlayEntity's business model.
 */
object PlayEntityHelper {
    @JvmStatic
    fun parseVideoModel(
        playEntity: PlayEntity?,
        episode: EpisodeDetail?
    ) {
        // The playType param starts as vid and is switched to videomodel only once a model is set
        // on the entity.
        val entity = playEntity ?: return
        PlayEntityParams.setParams(entity, "playType", "vid")
        // The model comes from the first source that has one: the episode's own model, then the
        // cache keyed by vid, then parsing videoModelStr. For example, an episode with no model, a
        // cache miss and a non-empty string gets a model built from that JSON. If parsing throws,
        // runCatching drops the error and playType stays vid.
        val videoModel: VideoModel? = if (episode?.videoModel != null) {
            episode.videoModel
        } else {
            if (VideoModelCache.getModelByVid(episode?.videoInfo?.vid) == null) {
                // Nothing cached for the vid: build the model from its serialized string
                if (episode?.videoInfo?.videoModelStr != null
                    && !TextUtils.isEmpty(episode.videoInfo?.videoModelStr)) {
                    runCatching {
                        val model = VideoModel()
                        val videoRef = VideoRef()
                        videoRef.extractFields(JSONObject(episode.videoInfo?.videoModelStr))
                        model.setVideoRef(videoRef)
                        entity.setVideoModel(model)
                        PlayEntityParams.setParams(entity, "playType", "videomodel")
                    }
                }
                // Returns here even when the string was null or empty, leaving the entity with no
                // model set and playType vid.
                return
            }
            VideoModelCache.getModelByVid(episode?.videoInfo?.vid)
        }
        entity.setVideoModel(videoModel)
        PlayEntityParams.setParams(entity, "playType", "videomodel")
    }

    @JvmStatic
    fun getLogoEntity(playEntity: PlayEntity?): LogoModel? {
            return try {
                val businessModel = playEntity?.getBusinessModel(
                    MutableMap::class.java) as? HashMap<*, *>
                businessModel?.get("logo_entity") as? LogoModel
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    fun setLogoEntity(playEntity: PlayEntity?, value: LogoModel?) {
            PlayEntityParams.setParams(playEntity, "logo_entity", value)
        }

    @JvmStatic
    fun getInitDuration(playEntity: PlayEntity?): Int {
            return try {
                val params = playEntity?.getBusinessModel(
                    MutableMap::class.java) as? HashMap<*, *>
                // Only a boxed Int counts here. A Long or String stored under duration gives 0.
                params?.get("duration") as? Int ?: 0
            } catch (e: Exception) {
                0
            }
        }

    @JvmStatic
    fun getAlbumPlayList(playEntity: PlayEntity?): List<EpisodeSummary>? {
            return try {
                val params = playEntity?.getBusinessModel(
                    MutableMap::class.java) as? HashMap<*, *>
                // The cast checks only that the value is a MutableList; the element types are not
                // verified.
                params?.get("album_play_list") as? MutableList<EpisodeSummary>
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    fun setAlbumPlayList(playEntity: PlayEntity?, list: List<EpisodeSummary>) {
        PlayEntityParams.setParams(playEntity, "album_play_list", list)
    }

    @JvmStatic
    fun getCover(playEntity: PlayEntity?): ImageInfo? {
            return try {
                (playEntity?.getBusinessModel(
                    MutableMap::class.java) as? HashMap<*, *>)?.get("megatron_cover") as? ImageInfo
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    fun setCover(playEntity: PlayEntity?, value: ImageInfo?) {
            PlayEntityParams.setParams(playEntity, "megatron_cover", value)
        }
}

/** The album's episodes this entity plays through, as the episode panel lists them. */
fun PlayEntity.getAlbumPlayList(): List<EpisodeSummary>? = PlayEntityHelper.getAlbumPlayList(this)

fun PlayEntity.setAlbumPlayList(list: List<EpisodeSummary>) = PlayEntityHelper.setAlbumPlayList(this, list)
