/*
 * Looks up a search hot word for a playing video after a one-second delay on the main handler,
 * using the article of a short video's cell or a long video's episode. Each lookup adds its group
 * or episode id to a set shared by every instance and sends the request. Both the success path and
 * the failure path remove the id again through onQueryComplete. A usable word is then cached on
 * the model, copied into the play entity's params and passed to the listener.
 */
package com.alvabex.landscape.search.specific.hotword

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.standard.tools.logger.Logger as Logger2
import com.alvabex.base.model.CellRef
import com.alvabex.base.video.VideoEntityHelper
import com.alvabex.feature.longvideo.params.getEpisode
import com.alvabex.feature.longvideo.video.LongPlayerEntity
import com.alvabex.feature.video.utils.PlayEntityParams
import com.alvabex.framework.entity.search.SearchHotWord
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.longvideo.entity.Episode
import com.alvabex.longvideo.entity.hotword.SearchHotWord as EpisodeHotWord
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.alvabex.utility.GlobalContext
import com.alvabex.utility.GlobalHandler
import com.ss.android.videoshop.entity.PlayEntity

/**
 * 查询视频的搜索热词，同一 id 正在查询时不会重复发起查询
 */
class HotWordQueryManager(
    private val callback: HotWordListener // 用于回调关键词查询结果
) {

    /**
     * The id is removed before the word is checked, so a failed or empty result lets the same id
     * be queried again. The params and callback need a non-empty word and a non-null id: a word
     * "abc" with a null id clears the in-flight mark but notifies nobody.
     */
    private fun onQueryComplete(entity: PlayEntity, groupId: Long, wordId: String?, word: String?) {
        Logger2.log(TAG, "onQueryComplete [hotWord = $word]")
        queryingIds.remove(groupId)
        if (word != null && wordId != null && !TextUtils.isEmpty(word)) {
            PlayEntityParams.setParams(entity, "video_search_hot_word_id", wordId)
            PlayEntityParams.setParams(entity, "video_search_hot_word", word)
            callback.onHotWordLoaded(word, wordId)
        }
    }

    private fun tryQueryWord(entity: PlayEntity, cellRef: CellRef?, category: String?) {
        val article = cellRef?.article ?: return
        // A request for the same group id that is still in flight is dropped rather than queued.
        if (isQuerying(article.mGroupId)) return
        val groupId = article.mGroupId
        onQueryStart(groupId)
        // The category is sent in all three trailing query slots, and the request is retried up to
        // 2 times before the exception handler runs.
        SorakaClient.getService(baseUrl, IHotWordApi::class.java)
            .queryHotWord(appId, groupId, hotWordSourceId, category, category, category)
            .build()
            .bind(ActivityStack.getValidTopActivity() as? FragmentActivity)
            .setRetryCount(2)
            .exception {
                onQueryComplete(entity, groupId, null, null)
            }
            .execute { json ->
                val hotWord = SearchHotWord.parseHotWord(json)
                // The article keeps its previous hot word when the response has no words, yet
                // onQueryComplete still runs to clear the in-flight id.
                if (!TextUtils.isEmpty(hotWord?.words)) {
                    article.mHotWord = hotWord
                }
                onQueryComplete(entity, groupId, hotWord?.id, hotWord?.words)
            }
    }

    private fun tryQueryWord(entity: PlayEntity, album: Episode?, category: String?) {
        album ?: return
        // Unlike the short-video path, an episode that already holds a non-empty hot word is never
        // queried again.
        if (!TextUtils.isEmpty(album.hotWord?.words)) {
            return
        }
        if (isQuerying(album.episodeId)) return
        val groupId = album.episodeId
        onQueryStart(groupId)
        SorakaClient.getService(baseUrl, IHotWordApi::class.java)
            .queryHotWord(appId, groupId, hotWordSourceId, category, category, category)
            .build()
            .bind(ActivityStack.getValidTopActivity() as? FragmentActivity)
            .setRetryCount(2)
            .exception {
                onQueryComplete(entity, groupId, null, null)
            }
            .execute { json ->
                val hotWord = EpisodeHotWord.parseHotWord(json)
                if (!TextUtils.isEmpty(hotWord?.words)) {
                    album.hotWord = hotWord
                }
                onQueryComplete(entity, groupId, hotWord?.id, hotWord?.words)
            }
    }

    private fun isQuerying(groupId: Long): Boolean {
        return queryingIds.contains(groupId)
    }

    private fun onQueryStart(groupId: Long) {
        queryingIds.add(groupId)
    }

    fun queryLVWordDelay(entity: LongPlayerEntity?) {
        entity ?: return
        val album = entity.getEpisode() ?: return
        // The category is the "category" entry of the business-model map, and it falls back to ""
        // when the map is absent or the value is not a String.
        val category = entity.getBusinessModel(
            MutableMap::class.java
        )?.get("category") as? String ?: ""
        // The entity and episode are captured now, so the query runs one second later with these
        // values even if playback has moved on.
        GlobalHandler.getMainHandler().postDelayed({
            try {
                tryQueryWord(entity, album, category)
            } catch (e: Exception) {
            }
        }, 1000)
    }

    fun querySVWordDelay(entity: PlayEntity?) {
        entity ?: return
        val cellRef = VideoEntityHelper.getCellRef(entity) ?: return
        val category = entity.getBusinessModel(
            MutableMap::class.java
        )?.get("category") as? String ?: ""
        GlobalHandler.getMainHandler().postDelayed({
            try {
                tryQueryWord(entity, cellRef, category)
            } catch (e: Exception) {
            }
        }, 1000)
    }

    companion object {

        private const val TAG = "VideoHotWordQueryManager"
        private var baseUrl: String = "https://search.example"
        /**
         * The build's update version code is what the request sends as its app id.
         */
        private val appId: Int = GlobalContext.getBuildConfig().updateVersionCode
        private var hotWordSourceId = 10029

        /**
         * Because the set lives in the companion object, an id in flight from one manager also
         * blocks the same id in every other manager.
         */
        private val queryingIds: HashSet<Long> = HashSet()
    }
}
