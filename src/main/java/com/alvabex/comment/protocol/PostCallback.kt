package com.alvabex.comment.protocol

import com.alvabex.comment.protocol.model.UpdateActionData
import com.alvabex.framework.entity.comment.CommentItem

/**
 * Hears what the write dialog posted: a comment (fake = the local row shown before the server
 * answers), or a reply that the server took or refused with its error text.
 */
interface PostCallback {
    fun onPostSuccess(commentItem: CommentItem?, fake: Boolean)

    fun onCommentReplySuccess(updateActionData: UpdateActionData?)

    fun onCommentReplyFail(errContent: String?)
}
