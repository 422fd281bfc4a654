package com.alvabex.comment.protocol.model

/** What the write dialog sends and logs, under the dialog's name for the event model. */
typealias CommentDialogData = CommentEventModel
