package com.alvabex.feature.comment.manage

import com.alvabex.base.extension.JsonObjBuilder

/**
 * The "comment_status_change" event of the viewer's menu (ReportDeleteBlockSelector): who wrote
 * the page, who acts, whether that is the same person, and the chosen status.
 */
internal open class StatusEventBuilder(
    private val authorId: Long,
    private val userId: Long,
    private val owner: String,
    private val status: String
) : (JsonObjBuilder) -> Unit {
    override fun invoke(builder: JsonObjBuilder) {
        builder.put("author_id", authorId)
        builder.put("user_id", userId)
        builder.put("owner", owner)
        builder.put("comment_status", status)
    }
}

internal class ReportStatusEventBuilder(authorId: Long, userId: Long, owner: String) :
    StatusEventBuilder(authorId, userId, owner, "report")

internal class DeleteStatusEventBuilder(authorId: Long, userId: Long, owner: String) :
    StatusEventBuilder(authorId, userId, owner, "delete")

internal class BlockStatusEventBuilder(authorId: Long, userId: Long, owner: String) :
    StatusEventBuilder(authorId, userId, owner, "block")
