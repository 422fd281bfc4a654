package com.alvabex.comment.protocol

/** The list that shows a comment's local row until it is posted, under the dialog's name for it. */
typealias IFakeCommentAdapter = CommentListener
