package com.alvabex.comment.protocol.comment2

/** The host's business fields of a comment list, under the name the listeners use. */
typealias BusinessParam = CommentEntryInfo
