package com.alvabex.comment.protocol

/** Hears a comment post's result: the new comment, or an error code and text. */
typealias PostCommentCallback = CommentUpdateListener
