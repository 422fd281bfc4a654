package com.alvabex.comment.protocol

/** Set on the write dialog by its host to hear emoji taps; the dialog keeps it with its data. */
interface ICommentEmojiClick
