package com.alvabex.comment.protocol.model

/** What a comment post sends, under the name the post presenter takes it by. */
typealias PostCommentData = CommentShareModel
