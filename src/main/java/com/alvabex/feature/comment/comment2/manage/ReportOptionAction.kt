/*
 * Wraps the report action as a no-argument callback for showManageDialogInFullScreen.
 */
package com.alvabex.feature.comment.comment2.manage

import com.alvabex.comment.protocol.IManageDialogListener
import com.alvabex.comment.protocol.comment2.CommentTransferParams
import com.alvabex.comment.protocol.reply.Reply
import com.alvabex.framework.entity.comment.CommentItem

internal class ReportOptionAction(
    private val managerDialogListener: IManageDialogListener?,
    private val commentOrReply: Boolean,
    private val commentItem: CommentItem?,
    private val reply: Reply?,
    private val isAuthor: Boolean,
    private val trackParams: CommentTransferParams?
) : Function0<Unit> {
    override fun invoke() {
        // This sends the comment's mId or the reply's id (0L if that object is null) along with
        // trackParams, and does nothing if the listener is null.
        managerDialogListener?.onForwardUpdatedWithData(commentOrReply, if (commentOrReply) commentItem?.mId ?: 0L else reply?.id ?: 0L, isAuthor, trackParams)
    }
}
