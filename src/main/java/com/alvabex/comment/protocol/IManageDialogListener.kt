package com.alvabex.comment.protocol

import com.alvabex.comment.protocol.comment2.CommentTransferParams

/**
 * Hears what was chosen in a comment's manage menu (comment2/manage): commentOrReply tells a
 * comment (true) from a reply, id is that comment's or reply's id, isAuthor whether the viewer owns
 * the video.
 */
interface IManageDialogListener {
    /** Stick or unstick the comment (it is the stuck one when commentId == currentStickId). */
    fun onDiggUpdated(commentId: Long, currentStickId: Long, isAuthor: Boolean)

    /** Delete, after the viewer confirmed. */
    fun onForwardUpdated(commentOrReply: Boolean, id: Long, isAuthor: Boolean)

    /** Report it. */
    fun onForwardUpdatedWithData(commentOrReply: Boolean, id: Long, isAuthor: Boolean, trackParams: CommentTransferParams?)

    /** Block its writer. */
    fun onBuryUpdated(commentOrReply: Boolean, id: Long, isAuthor: Boolean)
}
