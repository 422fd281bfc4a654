/*
 * Wraps the block action as a no-argument callback; showManageDialogInFullScreen passes it only
 * when the user owns the group but did not write the target.
 */
package com.alvabex.feature.comment.comment2.manage

import com.alvabex.comment.protocol.IManageDialogListener
import com.alvabex.comment.protocol.reply.Reply
import com.alvabex.framework.entity.comment.CommentItem

internal class BlockOptionAction(
    private val managerDialogListener: IManageDialogListener?,
    private val commentOrReply: Boolean,
    private val commentItem: CommentItem?,
    private val reply: Reply?,
    private val isAuthor: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // The id is the comment's mId when commentOrReply is true, otherwise the reply's id, and
        // 0L if that object is null.
        managerDialogListener?.onBuryUpdated(commentOrReply, if (commentOrReply) commentItem?.mId ?: 0L else reply?.id ?: 0L, isAuthor)
    }
}
