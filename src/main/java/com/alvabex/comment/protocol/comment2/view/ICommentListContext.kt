package com.alvabex.comment.protocol.comment2.view

/** The list callbacks the row holders are bound to, under the name the reply holders take them by. */
typealias ICommentListContext = CommentListView
