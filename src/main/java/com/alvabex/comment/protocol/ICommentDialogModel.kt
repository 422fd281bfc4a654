package com.alvabex.comment.protocol

/** The write dialog's poster (hint, draft, fake row, sending), under the view model's name for it. */
typealias ICommentDialogModel = CommentPoster
