/*
 * Immutable holder pairing an optional ItemIdInfo with an ad id and a comment id. Values default
 * to null and zero and can only be read back.
 */
package com.alvabex.comment.protocol.model

import com.alvabex.framework.entity.common.ItemIdInfo

class AdCommentInfo(
    private val itemIdInfo: ItemIdInfo? = null,
    private val adId: Long = 0,
    private val commentId: Long = 0
) {
    fun getItemIdInfo(): ItemIdInfo? {
        return itemIdInfo
    }

    fun getAdId(): Long {
        return adId
    }

    fun getCommentId(): Long {
        return commentId
    }
}
