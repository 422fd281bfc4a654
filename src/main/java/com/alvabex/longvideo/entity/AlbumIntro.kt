/*
 * Holds an album's descriptive details, filled in one parseFromPb call from an LvideoCommon.Intro
 * message. Plain values are copied as they are, while the label and board entries become LabelInfo
 * and BoardEntity objects through their own parseFromPb.
 */
package com.alvabex.longvideo.entity

import com.alvabex.longvideo.entity.flags.BoardEntity
import com.alvabex.longvideo.entity.pb.LvideoCommon

class AlbumIntro {
    private var title: String? = null
    private var totalEpisodes: Int = 0
    private var latestSeq: Int = 0
    private var ratingScore: Int = 0
    private var albumTypeList: IntArray? = null
    private var year: Long = 0
    private var intro: String? = null
    private var playCount: Long = 0
    private var tagList: Array<String>? = null
    private var areaList: Array<String>? = null
    private var releaseStatus: Int = 0
    private var award: String? = null
    private var boardInfoList: ArrayList<BoardEntity>? = null
    private var seqType: Int = 0
    private var labelInfo: LabelInfo? = null

    fun parseFromPb(pb: LvideoCommon.Intro?) {
        // A null message returns at once, leaving every field at its earlier or default value.
        if (pb == null) {
            return
        }
        title = pb.title
        totalEpisodes = pb.totalEpisodes
        latestSeq = pb.latestSeq
        ratingScore = pb.ratingScore
        albumTypeList = pb.albumTypeList
        year = pb.year
        intro = pb.intro
        playCount = pb.playCount
        tagList = pb.tagList
        areaList = pb.areaList
        releaseStatus = pb.releaseStatus
        seqType = pb.seqType
        // labelInfo is replaced only when a label is present, so an earlier value stays otherwise.
        pb.label?.let{
            labelInfo = LabelInfo().apply { parseFromPb(pb.label) }
        }

        award = pb.award
        // A null or empty board list leaves boardInfoList as it was. Otherwise a new list is built
        // in message order, so three entries give three BoardEntity objects.
        if(!pb.boardInfoList.isNullOrEmpty()) {
            var items: ArrayList<BoardEntity> = ArrayList()
            for (item in pb.boardInfoList) {
                var entity = BoardEntity()
                entity.parseFromPb(item)
                items.add(entity)
            }
            boardInfoList = items
        }
    }

}
