/*
 * Holds a follow button's state: a status tagged with Status (constants FOLLOW and UN_FOLLOW), a
 * track node, optional entry and JSON data, several flags, and two listener interfaces for click
 * callbacks.
 */
package com.alvabex.follow.button.state

import com.alvabex.framework.entity.user.EntryItem
import com.alvabex.framework.entity.user.PgcUser
import com.alvabex.lib.track.ITrackNode
import kotlin.annotation.AnnotationTarget
import org.json.JSONObject

class FollowState(
    var status: @Status Int,
    val trackNode: ITrackNode
) {

    var entry: EntryItem? = null

    var followClickListener: FollowClickListener? = null

    var followClickListenerNew: FollowClickListenerNew? = null

    var obj: JSONObject? = null

    var related: Boolean = false

    /**
     * Declared val with false, so it stays false for every instance.
     */
    val cancelRecheck: Boolean = false

    var resetImpression: Boolean = false

    var fakeMode: Boolean = true

    var disableEvent: Boolean = false

    val enableImpressionShowEvent: Boolean = true

    @Deprecated("this listener is deprecated!,use FollowClickListenerNew")
    interface FollowClickListener {
        fun onFollowClick(isFollowed: Boolean, isClicked: Boolean, list: List<PgcUser>?)
    }

    interface FollowClickListenerNew {
        /**
         * The empty default body means implementers only have to override onFollowClick.
         */
        fun onSubscribeProgress(onFollowSubscribeProgress: FollowSubscribeProgress) {
        }

        fun onFollowClick(followSubscribeResult: FollowSubscribeResult)
    }

    /**
     * The TYPE target lets this annotate the Int type of status, and RUNTIME retention keeps it
     * visible to reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class Status {
        companion object {
            const val FOLLOW = 0
            const val UN_FOLLOW = 1
        }
    }
}
