/*
 * Handles a click in a CommentMoreDialog by matching the chosen option's id against the stick,
 * report, delete, block and copy options it holds, in the same way as showManageDialog's inline
 * listener. The options are kept only for their ids. The target, roles, stick id and tracking data
 * are fixed at construction, and stick and delete are passed on to the confirmation dialogs in
 * CommentManageDialogs.
 */
package com.alvabex.feature.comment.comment2.manage

import android.content.Context
import com.bytedance.common.utility.android.ClipboardCompat
import com.alvabex.base.log.AppLogCompat
import com.alvabex.comment.protocol.IManageDialogListener
import com.alvabex.comment.protocol.comment2.CommentTransferParams
import com.alvabex.comment.protocol.reply.Reply
import com.alvabex.feature.comment.uiwidget.CommentMoreDialog
import com.alvabex.framework.entity.comment.CommentItem

internal class MoreMenuClickListener(
    private val stickOption: CommentMoreDialog.MenuOption,
    private val context: Context?,
    private val commentItem: CommentItem?,
    private val currentStickId: Long,
    private val isAuthor: Boolean,
    private val managerDialogListener: IManageDialogListener?,
    private val trackParams: CommentTransferParams?,
    private val reportOption: CommentMoreDialog.MenuOption,
    private val commentOrReply: Boolean,
    private val reply: Reply?,
    private val deleteOption: CommentMoreDialog.MenuOption,
    private val gid: Long,
    private val blockOption: CommentMoreDialog.MenuOption,
    private val copyOption: CommentMoreDialog.MenuOption
) : Function3<CommentMoreDialog, CommentMoreDialog.MenuOption, Int, Boolean> {
    /**
     * dialog and position are ignored, and the if-chain checks ids in order, so if two options had
     * the same id, the earlier branch would win.
     */
    override fun invoke(dialog: CommentMoreDialog, option: CommentMoreDialog.MenuOption, position: Int): Boolean {
        val optionId = option.id
        if (optionId == stickOption.id) {
            showAuthorStickConfirmDialog(context, commentItem, currentStickId, isAuthor, managerDialogListener, trackParams)
        } else if (optionId == reportOption.id) {
            // Report passes trackParams on to the listener, while block below goes to
            // onBuryUpdated without it; both send 0L if the selected object is null.
            managerDialogListener?.onForwardUpdatedWithData(commentOrReply, if (commentOrReply) commentItem?.mId ?: 0L else reply?.id ?: 0L, isAuthor, trackParams)
        } else if (optionId == deleteOption.id) {
            showDeleteConfirmDialog(context, commentOrReply, commentItem, reply, gid, isAuthor, managerDialogListener, trackParams)
        } else if (optionId == blockOption.id) {
            managerDialogListener?.onBuryUpdated(commentOrReply, if (commentOrReply) commentItem?.mId ?: 0L else reply?.id ?: 0L, isAuthor)
        } else if (optionId == copyOption.id) {
            val content = if (commentOrReply) commentItem?.mContent else reply?.text
            // This copies the comment's mContent or the reply's text and logs read_clipboard,
            // without showing a toast.
            ClipboardCompat.setText(context, "", content)
            AppLogCompat.onEventV3("read_clipboard")
        }
        // false is returned for every option, including one that matches none of them.
        return false
    }
}
