/*
 * Adapts an Episode to the IDiggData contract for long-video digging. State, count and id all come
 * from the episode, and onDigg flips its digged flag and count in place. getDiggEventParams builds
 * the tracking map from the episode's logPb, and LongVideoDiggBusinessImpl merges that map into
 * its click events. Digging through this data never asks for login.
 */
package com.alvabex.digg.batch.data

import android.content.Context
import com.alvabex.account.LogParams
import com.alvabex.digg.DiggState
import com.alvabex.digg.data.IDiggData
import com.alvabex.digg.batch.VideoDiggReqParams
import com.alvabex.digg.binding.DiggEvent
import com.alvabex.longvideo.entity.Episode
import com.ss.android.agilelogger.utils.StringUtils

data class LongVideoDiggData(
    val episode: Episode,
    private val diggReqParams: VideoDiggReqParams?
) : IDiggData<Episode> {

    override fun diggNeedLogin(): Boolean = false

    override val model: Episode get() = episode

    /**
     * Only the digged or undigged state comes from here, and each carries the episode's current
     * digg count.
     */
    override fun getDiggState(): DiggState {
        return if (episode.userDigg) DiggState.DiggedState(episode.diggCount)
        else DiggState.UndiggedState(episode.diggCount)
    }

    override fun onDiggEnd() {}

    override val diggEvent get() =
        DiggEvent(episode.parentEpisodeId, episode.diggCount, episode.userDigg, false)

    /**
     * This is the same parentEpisodeId that is placed in diggEvent.
     */
    override val id: Long get() = episode.parentEpisodeId

    override val diggLoginParams: LogParams get() {
        return LogParams().addSourceParams("digg").addSubSourceParams("episode_digg")
            .addPosition("digg")
    }

    override val superDiggLoginParams: LogParams get() {
        return LogParams()
    }

    private fun getCommonEventParams(context: Context): MutableMap<String, Any> {
        val businessLogPB = episode.logPb
        val highlightId = businessLogPB.optString("highlight_id", "")
        val groupId = businessLogPB.optString("group_id")
        // is_highlight is "1" only when logPb holds a non-empty highlight_id. For example, an
        // empty highlight_id with group_id "g" gives highlight_id "g" and is_highlight "0".
        val isHighlight = !StringUtils.isEmpty(highlightId)
        // Falls back to the group id when there is no highlight id
        val finalHighlightId = if (StringUtils.isEmpty(highlightId)) groupId else highlightId

        return mutableMapOf<String, Any>().apply {
            put("impr_id", businessLogPB.optString("impr_id"))
            put("impr_type", businessLogPB.optString("impr_type"))
            put("category_name", businessLogPB.optString("category_name"))
            put("group_id", groupId)
            put("group_source", businessLogPB.optString("group_source"))
            put("enter_from", businessLogPB.optString("enter_from"))
            put("album_id", businessLogPB.optString("album_id"))
            put("episode_id", businessLogPB.optString("episode_id"))
            put("highlight_id", finalHighlightId)
            put("is_highlight", if (isHighlight) "1" else "0")
            put("episode_type", businessLogPB.optString("episode_type"))
            put("section", "player")
            put("log_pb", businessLogPB)
        }
    }

    /**
     * Returns the common params plus digg_action; callers append digg_button_status themselves.
     */
    fun getDiggEventParams(context: Context): MutableMap<String, Any> {
        return getCommonEventParams(context).apply {
            put("digg_action", "one_click")
        }
    }

    override fun onDigg() {
        episode.setIsDigged(!episode.userDigg)
        // This runs after the flip, so the sign follows the new state: undigged with count 10
        // becomes digged with 11, and digged with 11 becomes undigged with 10.
        episode.diggCount += if (episode.userDigg) 1L else -1L
    }

    override fun toString(): String {
        return "LongVideoDiggData(episode=$episode, diggReqParams=$diggReqParams)"
    }
}
