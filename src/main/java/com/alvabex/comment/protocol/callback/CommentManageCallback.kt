package com.alvabex.comment.protocol.callback

/** Hears the outcome of a comment manage action sent to the server (no caller reads it yet). */
interface CommentManageCallback
