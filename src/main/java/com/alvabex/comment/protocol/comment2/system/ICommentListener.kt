package com.alvabex.comment.protocol.comment2.system

import com.alvabex.comment.protocol.comment2.ui.CommentEventListener

/** The comment list's event listener, under the name the comment system takes it by. */
typealias ICommentListener = CommentEventListener
