/*
 * Holds one video item's data as mutable properties with no logic of their own: identifiers, play
 * tokens, logging payloads, cover images, author and logo data, danmaku counters and flags, and
 * display and download flags. Every custom getter and setter only reads or writes the backing
 * field, so each value is whatever the last caller assigned, with nothing validated or derived
 * here.
 */
package com.alvabex.feature.video.entity

import android.util.Pair

import com.alvabex.image.model.ImageInfo

import org.json.JSONObject

class VideoEntity {
    /**
     * Typed as Any? so that any object can be attached here, and callers must cast it when reading
     * it back; originCellRef works the same way.
     */
    var originArticle: Any? = null
    var originCellRef: Any? = null
    var title: String? = null
        get() {
            return field
        }
    var logPassBack: JSONObject? = null
        get() {
            return field
        }
    var adId: Long = 0
    var playAuthToken: String? = null
        get() {
            return field
        }
    var playBizToken: String? = null
        get() {
            return field
        }
    /**
     * Starts as an empty string rather than null, so readers need no null check; category does the
     * same.
     */
    var logExtra: String = ""
        get() {
            return field
        }
    var category: String = ""
        get() {
            return field
        }
    var commentCount = 0
        get() {
            return field
        }
    var entityFollowed = 0
    var feedAutoPlayType = 0
    var videoDuration = 0
        get() {
            return field
        }
    var startPosition: Long = 0
    var firstFrameImage: ImageInfo? = null
        get() {
            return field
        }
    var largeImage: ImageInfo? = null
        get() {
            return field
        }
    var middleImage: ImageInfo? = null
        get() {
            return field
        }
    var videoImageInfo: ImageInfo? = null
        get() {
            return field
        }
    var user: VideoAuthor? = null
        get() {
            return field
        }
    var videoLogoData: VideoLogoData? = null
        get() {
            return field
        }
        set(videoLogoData) {
            field = videoLogoData
        }
    var danmakuCount: Int = 0
    var banDanmaku: Int = 0
    var banDanmakuSend: Int = 0
    var defaultDanmaku: Int = 0
    var riskTipsVideo: RiskTipsVideo? = null
        set(riskTipsVideo) {
            field = riskTipsVideo
        }

    var chapterList: List<TagInfo>? = null
        set(chapterList) {
            field = chapterList
        }

    var isPortrait = false
    var isAwemeVideo = false
    var isSearchAwemeVideo = false
    var isFeedAwemeVideo = false
    var awemeId: Long = 0


    var itemId: Long = 0
    var groupId: Long = 0
        get() = field
        set(groupId) {
            field = groupId
        }
    var groupSource = 0
    var groupType = 0
    var groupComposition: Long = 0
    var aggrType = 0

    /**
     * Stores a String paired with a Long through android.util.Pair, and stays null until a caller
     * assigns one.
     */
    var cachedVideoUrl: Pair<String, Long>? = null

    var vid: String? = null

    //视频宽度
    var videoWidth: Int = 0
        private set

    //视频高度
    var videoHeight: Int = 0
        private set

    var banDownload: Int = 0
    var banShowDownload: Boolean = false

    /**
     * Each entity creates its own Cell, and val keeps that reference from being replaced.
     */
    val cell = Cell()
}
