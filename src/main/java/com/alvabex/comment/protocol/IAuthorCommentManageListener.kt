package com.alvabex.comment.protocol

import com.alvabex.framework.entity.comment.CommentItem

/** Hears what the video's author did to a comment from the manage menu. */
interface IAuthorCommentManageListener {
    fun onCommentTimeUpdated(item: CommentItem?, stickId: Long)

    fun onCommentDeleted(item: CommentItem?)

    fun onCommentReported(item: CommentItem?)

    fun onCommentBlocked(item: CommentItem?)
}
