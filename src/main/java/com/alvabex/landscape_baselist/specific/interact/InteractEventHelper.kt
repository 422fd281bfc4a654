/*
 * Per-context tracking helper that turns comment-panel and author-list visits into Event2 events.
 * Callers first record how a panel was opened or closed, and the screen mode, through the small
 * setter methods, which only change the three private fields. The onEnter, onExit, Show and
 * Dismiss methods then read those fields, together with values from the model's extra, and emit
 * one event each. Because the fields persist between calls, a stale enter or exit type is reported
 * until another setter overwrites it.
 */
package com.alvabex.landscape_baselist.specific.interact

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import com.alvabex.comment.protocol.comment2.system.ICommentSystem
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.lib.track.Event2

class InteractEventHelper private constructor() {

    /**
     * Stays null until onEnterFromComment, onEnterFromAuthor or onSwitchVideo sets it, so events
     * built before then carry a null enter_type.
     */
    private var enterType: String? = null
    /**
     * Set by onSwitchVideo, the three Off methods or updateExitType, and read only by
     * onExitComment and onAuthorListDismiss.
     */
    private var exitType: String? = null
    /**
     * Starts true, so events report fullscreen until onEnterUnFullscreen is called.
     */
    private var fullscreen: Boolean = true

    companion object Provider {

        // One helper per context, keyed by the context's hash code.
        private val instances = SparseArray<InteractEventHelper>()

        /**
         * Returns null for a null context. Otherwise it creates the helper on first request and
         * returns that same instance for later calls with the same context, so state set from one
         * call site is seen by the others.
         */
        fun get(context: Context?): InteractEventHelper? {
            val code = context?.hashCode() ?: return null
            var helper = instances.get(code)
            if (helper == null) {
                helper = InteractEventHelper()
                instances.put(code, helper)
            }
            return helper
        }
    }

    fun onEnterFromComment() {
        enterType = "click"
    }

    fun onEnterComment(data: BaseVideoModel?) {
        // Without a model or its extra, no event is sent.
        val extra = data?.getExtra() ?: return
        Event2("enter_comment").apply {
            params.put(
                "impr_id" to extra.optString("impr_id"),
                "impr_type" to extra.optString("impr_type"),
                "group_source" to extra.optString("group_source"),
                "is_following" to extra.optString("is_following"),
                "group_id" to extra.optString("group_id"),
                "author_id" to extra.optString("author_id"),
                "category_name" to extra.optString("category_name"),
                "fullscreen" to if (fullscreen) "fullscreen" else "nofullscreen",
                "section" to "player",
                "enter_type" to enterType,
                "log_pb" to extra
            )
            // Episode cells add album and episode fields. highlight_id falls back to group_id when
            // the extra's highlight_id is empty or absent, and is_highlight records which one was
            // used, as 1 or 0.
            if (data is HighlightEpisodeCell) {
                val highLightId = extra.optString("highlight_id", "")
                val groupId = extra.optString("group_id")
                val isHighlight = !TextUtils.isEmpty(highLightId)
                val finalId = if (isHighlight) highLightId else groupId
                params.put(
                    "album_id" to extra.optString("album_id"),
                    "episode_id" to extra.optString("episode_id"),
                    "episode_type" to extra.optString("episode_type"),
                    "highlight_id" to finalId,
                    "is_highlight" to if (isHighlight) "1" else "0"
                )
            }
        }.emit()
    }

    /**
     * Sends the same base fields as enter_comment, plus exit_type, stay_time and the last visible
     * comment's floor and id. Those two are null when commentSystem is null or returns no value.
     */
    fun onExitComment(data: BaseVideoModel?, stayTime: Long, commentSystem: ICommentSystem?) {
        val extra = data?.getExtra() ?: return
        Event2("close_comment").apply {
            params.put(
                "impr_id" to extra.optString("impr_id"),
                "impr_type" to extra.optString("impr_type"),
                "group_source" to extra.optString("group_source"),
                "is_following" to extra.optString("is_following"),
                "group_id" to extra.optString("group_id"),
                "author_id" to extra.optString("author_id"),
                "category_name" to extra.optString("category_name"),
                "fullscreen" to if (fullscreen) "fullscreen" else "nofullscreen",
                "section" to "player",
                "enter_type" to enterType,
                "exit_type" to exitType,
                "comment_floor" to commentSystem?.getLastVisibleCommentFloor()?.toString(),
                "comment_id" to commentSystem?.getLastVisibleCommentId()?.toString(),
                "stay_time" to stayTime.toString(),
                "log_pb" to extra
            )
            // Applies the same highlight fallback as onEnterComment.
            if (data is HighlightEpisodeCell) {
                val highLightId = extra.optString("highlight_id", "")
                val groupId = extra.optString("group_id")
                val isHighlight = !TextUtils.isEmpty(highLightId)
                val finalId = if (isHighlight) highLightId else groupId
                params.put(
                    "album_id" to extra.optString("album_id"),
                    "episode_id" to extra.optString("episode_id"),
                    "episode_type" to extra.optString("episode_type"),
                    "highlight_id" to finalId,
                    "is_highlight" to if (isHighlight) "1" else "0"
                )
            }
        }.emit()
    }

    fun onEnterFromAuthor() {
        enterType = "click_author_list"
    }

    fun onAuthorListShow(data: BaseVideoModel?) {
        // Nothing is sent while enterType is click_author_list, which onEnterFromAuthor sets and
        // only onEnterFromComment or onSwitchVideo replaces.
        if (enterType == "click_author_list") return
        val extra = data?.getExtra() ?: return
        Event2("fullscreen_list_show").apply {
            params.put(
                "category_name" to extra.optString("category_name"),
                "enter_from" to extra.optString("enter_from"),
                "group_id" to extra.optString("group_id"),
                "author_id" to extra.optString("author_id"),
                "enter_type" to enterType
            )
        }.emit()
    }

    /**
     * Sends exit_type as last set, and has no enter-type guard, unlike onAuthorListShow.
     */
    fun onAuthorListDismiss(data: BaseVideoModel?) {
        val extra = data?.getExtra() ?: return
        Event2("fullscreen_list_exit").apply {
            params.put(
                "category_name" to extra.optString("category_name"),
                "enter_from" to extra.optString("enter_from"),
                "group_id" to extra.optString("group_id"),
                "author_id" to extra.optString("author_id"),
                "exit_type" to exitType
            )
        }.emit()
    }

    fun onEnterFullscreen() {
        fullscreen = true
    }

    fun onEnterUnFullscreen() {
        fullscreen = false
    }

    /**
     * Sets both types to auto at once, replacing any earlier click or exit value.
     */
    fun onSwitchVideo() {
        enterType = "auto"
        exitType = "auto"
    }

    fun onSlideOff() {
        exitType = "slide"
    }

    fun onClickButtonOff() {
        exitType = "button"
    }

    fun onClickBackOff() {
        exitType = "exit_back_key"
    }

    /**
     * Accepts any string and overrides the fixed values the three Off methods set.
     */
    fun updateExitType(exitType: String) {
        this.exitType = exitType
    }
}
