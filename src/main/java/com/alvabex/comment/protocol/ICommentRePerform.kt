package com.alvabex.comment.protocol

import com.alvabex.image.Image

/**
 * Re-sends a comment or reply whose publishing failed: its pictures (already uploaded), text and
 * the fake id of the row that stands for it.
 */
interface ICommentRePerform {
    fun onRePerform(images: List<Image?>?, text: String?, fakeId: Long)
}
