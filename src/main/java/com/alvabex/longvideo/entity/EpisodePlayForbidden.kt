/*
 * Copies an episode's play-restriction description, sub-description and reason code from an
 * LvideoCommon.Episode into private fields.
 */
package com.alvabex.longvideo.entity

import com.alvabex.longvideo.entity.pb.LvideoCommon

class EpisodePlayForbidden {
    private var playForbiddenDesc: String? = null
    private var playForbiddenDescSub: String? = null
    private var playForbiddenReason: Long = 0
    private var playForbiddenReasonText: String? = null
    fun parseFromPb(episode: LvideoCommon.Episode) {
        playForbiddenDesc = episode.playForbiddenDesc
        playForbiddenDescSub = episode.playForbiddenDescSub
        playForbiddenReason = episode.playForbiddenReason
        // The text is the reason code's decimal string, so 3 becomes "3".
        playForbiddenReasonText = episode.playForbiddenReason.toString()
    }
}
