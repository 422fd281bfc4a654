/*
 * Keeps one ranked album entry, filled from an LvideoCommon.AlbumRank message, and answers
 * questions about its interaction settings. interactionControl holds the permission flags that the
 * is...Enable methods test through StatusFlags.isEnable. interactionStatus holds the collected and
 * digged states, which are read through StatusFlags.hasStatus and rewritten through
 * StatusFlags.setStatus. parseFromPb must run, or both fields must be set, before any of these
 * calls.
 */
package com.alvabex.longvideo.entity

import com.alvabex.longvideo.entity.flags.StatusFlags
import com.alvabex.longvideo.entity.pb.LvideoCommon
import com.alvabex.storage.database.DBData

@DBData
class AlbumRank {

    var albumId: Long = 0L
    var title: String? = null
    var subTitle: String? = null
    var simpleIntro: String? = null
    var heat: Long? = null
    var heatText: String? = null
    var iconUrl: String? = null
    var rank: Int? = null
    var coverList: Array<ImageUrl>? = null
    var interactionStatus: Long? = null
    var interactionControl: Long? = null

    var openUrl: String? = null
    var logPb: String? = null


    fun parseFromPb(source: LvideoCommon.AlbumRank) {
        albumId = source.albumId
        title = source.title
        subTitle = source.subTitle
        simpleIntro = source.simpleIntro
        heat = source.heat
        heatText = source.heatText
        iconUrl = source.iconUrl
        rank = source.rank
        interactionStatus = source.interactionStatus
        interactionControl = source.interactionControl

        openUrl = source.openUrl
        logPb = source.logPb

        // The array is sized to the message's cover list and each slot is filled by index, so
        // cover order matches the message. An empty list gives an empty array.
        coverList = Array(source.coverList.size) { ImageUrl() }
        for ((i, imageMessage) in source.coverList.withIndex()) {
            coverList!![i].parseFromPb(imageMessage)
        }
    }

    /**
     * Each permission check passes its own single-value mask (1, 2, 4, 8, 16, 32, 64, 128 or 512),
     * here 32. The !! throws if interactionControl is still null.
     */
    fun isPlayEnable(): Boolean {
        return StatusFlags.isEnable(interactionControl!!, 32L)
    }

    fun isCollectEnable(): Boolean {
        return  StatusFlags.isEnable(interactionControl!!, 4L)
    }

    fun isShareEnable(): Boolean {
        return  StatusFlags.isEnable(interactionControl!!, 16L)
    }

    fun isCommentEnable(): Boolean {
        return  StatusFlags.isEnable(interactionControl!!, 1L)
    }

    fun isDanmakuEnable(): Boolean {
        return  StatusFlags.isEnable(interactionControl!!, 8L)
    }

    fun isDanmakuSwitchEnable(): Boolean {
        return  StatusFlags.isEnable(interactionControl!!, 512L)
    }

    fun isOfflineEnable(): Boolean {
        return  StatusFlags.isEnable(interactionControl!!, 2L)
    }

    fun isCastScreenEnable(): Boolean {
        return  StatusFlags.isEnable(interactionControl!!, 64L)
    }

    fun isAutoSkipEnable(): Boolean {
        return StatusFlags.isEnable(interactionControl!!, 128L)
    }

    /**
     * Collected uses mask 1 and digged uses mask 2. Both need interactionStatus to be non-null.
     */
    fun isCollected(): Boolean {
        return StatusFlags.hasStatus(interactionStatus!!, 1L)
    }

    /**
     * Replaces interactionStatus with the value StatusFlags.setStatus returns for mask 1.
     * setIsDigged does the same with mask 2.
     */
    fun setIsCollected(inIsCollected: Boolean) {
        interactionStatus =
            StatusFlags.setStatus(interactionStatus!!, 1L, inIsCollected)
    }

    fun isDigged(): Boolean {
        return StatusFlags.hasStatus(interactionStatus!!, 2L)
    }

    fun setIsDigged(inIsDigged: Boolean) {
        interactionStatus =
            StatusFlags.setStatus(interactionStatus!!, 2L, inIsDigged)
    }

}
