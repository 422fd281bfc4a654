/*
 * Holds one collection's fields: its title, its open, forbidden and valid flags, its counts, its
 * cover, its author and whether the user subscribed. Outside code reads these properties but can
 * change them only through the explicit setX methods. parseFromJson builds an instance from a
 * server JSON object. It returns null when the object is null, when the id is missing or not
 * positive, or when parsing throws. Counts come from the nested "favorites_stat" object, and the
 * author falls back to a placeholder PgcUser when it cannot be extracted.
 */
package com.alvabex.framework.entity.collection

import com.bytedance.common.utility.Logger
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.image.model.ImageInfo
import org.json.JSONObject

class CollectionFolderData {
    var id : Long = 0
        private set
    var title: String? = null
        private set
    var isInvalid = false
        private set //表示合集是否已失效
    var isOpen = true
        private set //外界是否可访问此合集，true表示可见
    var isForbidOpen = false
        private set //禁止打开此合集
    var totalCount = 0
        private set //合集下的总节目数
    var playCount: Long = 0
        private set //合集总播放数
    var favoriteCount: Long = 0
        private set //合集当前收藏数
    var imageInfo: ImageInfo? = null
        private set //合集封面
    var isContainTheVideo = false
        private set //此合集包含了本视频
    var authorInfo: PgcUser? = null
        private set //合集作者信息
    var isHasSubscribe = false
        private set //是否已经关注
    /**
     * parseFromJson never assigns this, so it stays true.
     */
    var isVisible = true
        private set //是否可见

    companion object {

        fun parseFromJson(json: JSONObject?): CollectionFolderData? {

            if (json != null) {
                try {
                    // 过滤无效的数据
                    val id = json.optLong("id", 0L)
                    // A missing "id" reads as 0, so objects without an id are dropped here too.
                    if (id <= 0) {
                        return null
                    }
                    val collectionFolderData = CollectionFolderData()
                    collectionFolderData.id = id
                    collectionFolderData.title = json.optString("name", "")
                    // The status is read twice with default 1: 0 gives open, 2 gives forbidden,
                    // and a missing or other status gives neither. For example, status 2 yields
                    // isOpen false and isForbidOpen true.
                    collectionFolderData.isOpen = json.optInt("status", 1) == 0
                    collectionFolderData.isForbidOpen = json.optInt("status", 1) == 2
                    val favoriteJson = json.optJSONObject("favorites_stat")
                    // Without "favorites_stat", totalCount, playCount and favoriteCount all stay
                    // 0.
                    if (null != favoriteJson) {
                        collectionFolderData.totalCount = favoriteJson.optInt("video_count", 0)
                        collectionFolderData.playCount = favoriteJson.optLong("play_count")
                        collectionFolderData.favoriteCount = favoriteJson.optLong("favorite_count")
                    }
                    collectionFolderData.isHasSubscribe = json.optBoolean("subscribed", false)
                    collectionFolderData.imageInfo = ImageInfo.fromJson(json.optJSONObject("cover_image"), false)
                    collectionFolderData.isContainTheVideo = json.optBoolean("contains_video", false)
                    // 默认合集有效
                    collectionFolderData.isInvalid = !json.optBoolean("is_valid", true)
                    val userJson = json.optJSONObject("user_info")
                    // If "user_info" is absent, authorInfo stays null; only a present object
                    // triggers the fallback below.
                    if (userJson != null) {
                        collectionFolderData.authorInfo = PgcUser.extractFromMediaInfoJson(userJson)
                        // A placeholder with id 0 keeps at least the author's display name from
                        // "user_info" when extraction returns null.
                        if (collectionFolderData.authorInfo == null) {
                            collectionFolderData.authorInfo = PgcUser(0)
                            collectionFolderData.authorInfo?.apply {
                                this.id = 0
                                this.name = userJson.optString("name")
                            }
                        }
                    }

                    return collectionFolderData
                } catch (e: Exception) {
                    // After logging, control falls through to the final return, so any parse error
                    // yields null.
                    Logger.throwException(e)
                }

            }
            return null
        }
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun setAuthorInfo(authorInfo: PgcUser?) {
        this.authorInfo = authorInfo
    }

    fun setImageInfo(imageInfo: ImageInfo?) {
        this.imageInfo = imageInfo
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setInvalid(invalid: Boolean) {
        isInvalid = invalid
    }

    fun setPlayCount(playCount: Long) {
        this.playCount = playCount
    }

    fun setOpen(open: Boolean) {
        isOpen = open
    }

    fun setFavoriteCount(favoriteCount: Long) {
        this.favoriteCount = favoriteCount
    }

    fun setForbidOpen(forbidOpen: Boolean) {
        isForbidOpen = forbidOpen
    }

    fun setContainTheVideo(containTheVideo: Boolean) {
        isContainTheVideo = containTheVideo
    }

    fun setHasSubscribe(hasSubscribe: Boolean) {
        isHasSubscribe = hasSubscribe
    }
}
