/*
 * Keeps parsed video models in a 200-entry LRU map keyed by vid, each paired with an
 * elapsedRealtime timestamp, and treats an entry as stale once that stamp is more than 2,400,000
 * ms (40 minutes) old. Articles and episodes fill the map by parsing their stored JSON into a
 * VideoRef wrapped in a VideoModel. getModelByVid and loadModelFromEpisode read the map back and
 * drop stale hits as they find them. Every method first calls fixerRef.fix when fixerRef is set
 * and, on a non-null result, returns that value instead of running its own body.
 */
package com.alvabex.base.video

import android.os.SystemClock
import android.text.TextUtils
import android.util.LruCache
import android.util.Pair
import com.alvabex.framework.entity.feed.Article
import com.alvabex.longvideo.entity.Episode
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject
import java.util.HashSet

object VideoModelCache {
    private val modelCache = LruCache<String, Pair<VideoModel, Long>>(200)
    private val blockedIds: MutableSet<String> = HashSet()
    fun getModelByVid(vid: String?): VideoModel? {
        val ifixer = fixerRef
        if (ifixer != null) {
            val result = ifixer.fix(
                "getDataContainer",
                "(Ljava/lang/String;)Lcom/ss/ttvideoengine/model/VideoModel;", this, arrayOf<Any?>(vid))
            if (result != null) {
                return result.value as VideoModel?
            }
        }
        // Returns null for an empty vid, a vid in blockedIds, a miss or a stale entry, and removes
        // a stale entry so the next lookup misses at once.
        return if (TextUtils.isEmpty(
                vid
            )
        ) null else {
            if (blockedIds.contains(vid)) null else {
                val pair = modelCache[vid]
                if (pair == null) null else {
                    if (isExpired(pair.second)) {
                        modelCache.remove(vid)
                        null
                    } else pair.first
                }
            }
        }
    }

    private fun isExpired(time: Long): Boolean {
        val ifixer = fixerRef
        if (ifixer != null) {
            val result = ifixer.fix(
                "isOutOfTime",
                "(J)Z", this, arrayOf<Any?>(time)
            )
            if (result != null) {
                return result.value as Boolean
            }
        }
        // Uses milliseconds since boot, so changes to the wall clock do not move expiry; for
        // example, a stamp of 1,000,000 checked at 3,500,000 gives 2,500,000 > 2,400,000, which is
        // expired.
        return SystemClock.elapsedRealtime() - time > 2400000
    }

    fun cacheModelFromArticle(article: Article?) {
        val ifixer = fixerRef
        if (ifixer != null && ifixer.fix(
                "parseUrlFromArticleIfNeed",
                "(Lcom/alvabex/framework/entity/feed/Article;)V", this, arrayOf<Any?>(article)
            ) != null
        ) {
            return
        }
        if (article == null) {
            return
        }

        // Any entry already under this vid, fresh or stale, stops the article from being parsed
        // again.
        if (modelCache[article.mVid] != null) return
        val pair = article.cachedVideoUrl
        if (pair != null) {
            val time = pair.second
            // The article's own stored time is checked here and then reused as the cache stamp, so
            // the entry expires 40 minutes after that time, however late it is inserted.
            if (isExpired(time)) {
                return
            }
            val model = pair.first
            if (!TextUtils.isEmpty(model)) {
                try {
                    val jsonObject = JSONObject(model)
                    val videoRef = VideoRef()
                    videoRef.extractFields(jsonObject)
                    // When the JSON leaves field 2 empty, it is filled with the article's vid.
                    if (TextUtils.isEmpty(videoRef.getValueStr(2))) {
                        videoRef.setValue(2, article.mVid)
                    }
                    val videoModel = VideoModel()
                    videoModel.videoRef = videoRef
                    modelCache.put(article.mVid, Pair.create(videoModel, time))
                } catch (e: Throwable) {
                }
            }
        }
    }

    fun loadModelFromEpisode(episode: Episode?): VideoModel? {
        val ifixer = fixerRef
        if (ifixer != null) {
            val result = ifixer.fix(
                "parseUrlFromEpisodeIfNeed",
                "(Lcom/alvabex/longvideo/entity/Episode;)Lcom/ss/ttvideoengine/model/VideoModel;", this, arrayOf<Any?>(episode)
            )
            if (result != null) {
                return result.value as VideoModel?
            }
        }
        if (episode == null) {
            return null
        }
        var model: VideoModel? = null
        val info = episode.videoInfo
        val vid = info.vid
        if (vid != null) {
            // A cached hit is returned only while fresh. An expired entry is dropped and the episode is parsed again.
            val pair = modelCache[vid]
            if (pair != null) {
                if (isExpired(pair.second)) {
                    modelCache.remove(vid)
                } else {
                    return pair.first
                }
            }
        }
        val jsonStr = info.videoModelStr
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                val jsonObject = JSONObject(jsonStr)
                val videoRef = VideoRef()
                videoRef.extractFields(jsonObject)
                // model is assigned before field 2 is read and before the put, so if either of
                // those throws, the built model is still returned, just not cached.
                model = VideoModel()
                model.videoRef = videoRef
                // The parsed ref's field 2 overwrites info.vid and becomes the cache key, stamped
                // with the current time rather than any stored one.
                info.vid = videoRef.getValueStr(2)
                modelCache.put(info.vid, Pair.create(model, SystemClock.elapsedRealtime()))
            } catch (e: Throwable) {
            }
        }
        return model
    }

    @Volatile
    private var fixerRef: IFixer? = null
}
