package com.alvabex.comment.protocol.comment2

/** What the comment list reads from its owner, under the name the list view takes it by. */
typealias ICommentContext = CommentHost
