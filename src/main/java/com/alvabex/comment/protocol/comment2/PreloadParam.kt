package com.alvabex.comment.protocol.comment2

/** The item a comment list is loaded for, under the name the hosts build it by. */
typealias PreloadParam = CommentParam
