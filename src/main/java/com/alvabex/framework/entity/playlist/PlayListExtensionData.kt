/*
 * Holds a playlist's id, title, cover, author and counts, parsed from JSON by parsePlayListData.
 * Unlike CollectionFolderData.parseFromJson, this parser neither rejects a missing or non-positive
 * id nor catches exceptions. A null input gives null, while any non-null object yields an
 * instance, even if it has default values.
 */
package com.alvabex.framework.entity.playlist

import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.image.model.ImageInfo
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class PlayListExtensionData {
    var videoCount = 0
        private set //合集下的总节目数
    var playListId: Long = 0
        private set //合集id
    var imageUrl: ImageInfo? = null
        private set //合集封面
    var favoriteCount: Long = 0
        private set //合集收藏数
    var playCount: Long = 0
        private set //合集总播放数
    var title: String? = null
        private set //合集标题
    var userInfo: PgcUser? = null
        private set //专辑作者

    fun setVideoCount(videoCount: Int) {
        this.videoCount = videoCount
    }

    fun setPlayListId(playListId: Long) {
        this.playListId = playListId
    }

    fun setUserInfo(userInfo: PgcUser?) {
        this.userInfo = userInfo
    }

    fun setImageUrl(imageUrl: ImageInfo?) {
        this.imageUrl = imageUrl
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setPlayCount(playCount: Long) {
        this.playCount = playCount
    }

    fun setFavoriteCount(favoriteCount: Long) {
        this.favoriteCount = favoriteCount
    }

    companion object {
        @JvmStatic
        fun parsePlayListData(jsonObject: JSONObject?): PlayListExtensionData? {

            if (jsonObject != null) {
                val data = PlayListExtensionData()
                // A missing "id" gives playListId 0 and is kept, not rejected.
                data.setPlayListId(jsonObject.optLong("id"))
                val statJson = jsonObject.optJSONObject("favorites_stat")
                // Without "favorites_stat", all three counts stay 0.
                if (statJson != null) {
                    data.setFavoriteCount(statJson.optLong("favorite_count"))
                    data.setPlayCount(statJson.optLong("play_count"))
                    data.setVideoCount(statJson.optInt("video_count"))
                }
                // optString returns an empty string, not null, when "name" is missing.
                data.setTitle(jsonObject.optString("name"))
                data.setUserInfo(PgcUser.extractFromMediaInfoJson(jsonObject.optJSONObject("user_info")))
                // Here the cover is taken as a string and parsed with fromJsonStr, whereas
                // CollectionFolderData passes a JSON object to fromJson.
                data.setImageUrl(ImageInfo.fromJsonStr(jsonObject.optString("cover_image")))

                return data
            }
            return null
        }
    }
}
