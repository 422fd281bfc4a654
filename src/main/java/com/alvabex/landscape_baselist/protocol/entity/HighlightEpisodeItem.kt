/*
 * Holds one highlight episode, with its optional album, as feed data that can be stored. The key,
 * behot time and category come from here. extractFields builds an item from server JSON and lets
 * the episode and album parse fail without losing the item.
 */
package com.alvabex.landscape_baselist.protocol.entity

import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.storage.database.DBData
import org.json.JSONException
import org.json.JSONObject

/**
 * The category starts as "" and is set only through setCategory, so a key built before that ends
 * in an underscore.
 */
@DBData
class HighlightEpisodeItem(episode: LandscapeEpisode, albumItem: AlbumItem? = null) : IFeedData.FeedDataBase() {
    val episode: LandscapeEpisode = episode
    val albumItem: AlbumItem? = albumItem
    private var behotTime: Long = 0
    private var category = ""
    override fun setBehotTime(behotTime: Long) {
        this.behotTime = behotTime
    }

    override fun setCategory(category: String?) {
        // A null category is ignored and leaves the current value and the episode's category
        // unchanged.
        if (category == null) return
        this.category = category
        episode.setCategory(category)
    }

    override fun getDataType(): Any {
        return 359
    }

    override fun getCellType(): Int {
        return 359
    }

    override fun getBehotTime(): Long {
        return behotTime
    }

    override fun getCategory(): String {
        return category
    }

    override fun getKey(): String {
        // For albumId 12, episodeId 34 and category "feed", this gives "12_34_feed".
        return "${episode.albumId}_${episode.episodeId}_$category"
    }

    companion object Companion {
        @JvmStatic
        fun extractFields(json: JSONObject): HighlightEpisodeItem? {
            try {
                val highlightEpisode = LandscapeEpisode()
                val episodeJson = json.optJSONObject("episode")
                // A missing or broken episode object still yields an item
                runCatching {
                    highlightEpisode.parseFromJson(episodeJson)
                }
                var albumItem: AlbumItem? = null
                try {
                    // AlbumItem.parseFromJson already catches its own JSON and number errors, so a
                    // bad album still gives an AlbumItem that is only partly filled.
                    val albumJson = json.optJSONObject("album")
                    if (albumJson != null) {
                        albumItem = AlbumItem()
                        albumItem.parseFromJson(albumJson)
                    }
                } catch (e: JSONException) {
                }
                val highlightEpisodeItem = HighlightEpisodeItem(highlightEpisode, albumItem)
                // Whole numbers parse directly; "1700000000.9" falls back to a double and
                // truncates to 1700000000, and text that is not a number gives 0.
                highlightEpisodeItem.behotTime = json.optString("behot_time", "0").let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() ?: 0L }
                return highlightEpisodeItem
            } catch (e: JSONException) {
            }
            return null
        }
    }
}
