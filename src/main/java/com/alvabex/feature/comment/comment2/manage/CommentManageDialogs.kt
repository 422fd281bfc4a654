/*
 * Builds the management menu for one comment or reply, and the confirmation dialogs that follow
 * from it. Both menu functions read the signed-in user from IAccountService and check whether that
 * user owns the group, wrote the target, or both. They then log a comment_status_click event and
 * offer only the actions those roles allow: showManageDialog fills an XGBottomMenuDialog, while
 * showManageDialogInFullScreen passes nullable callbacks to
 * OnCommentBusinessListener.showManageMenu. Stick and delete go through
 * showAuthorStickConfirmDialog and showDeleteConfirmDialog, which log comment_status_change and
 * report a confirmed choice to IManageDialogListener, while report, block and copy act at once.
 * Throughout, commentOrReply picks whether commentItem or reply is the target.
 */
package com.alvabex.feature.comment.comment2.manage

import android.content.Context
import android.content.DialogInterface
import com.bytedance.common.utility.android.ClipboardCompat
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.eventV3
import com.alvabex.base.log.AppLogCompat
import com.alvabex.comment.protocol.IManageDialogListener
import com.alvabex.comment.protocol.OnCommentBusinessListener
import com.alvabex.comment.protocol.comment2.CommentTransferParams
import com.alvabex.comment.protocol.reply.Reply
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog.MenuOption
import com.alvabex.feature.comment.manage.CommentNetworkUtils
import com.alvabex.framework.entity.comment.CommentItem
import com.alvabex.share.utils.ShareToastUtils
import com.alvabex.utility.XGContextCompat
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R
import java.util.ArrayList

/**
 * gid is used only as group_id in tracking events, here and in the delete dialog, while
 * trackParams also goes to the report callback.
 */
fun showManageDialog(
    context: Context?,
    commentOrReply: Boolean,
    commentItem: CommentItem?,
    reply: Reply?,
    gid: Long,
    groupOwnerId: Long,
    currentStickId: Long,
    managerDialogListener: IManageDialogListener?,
    trackParams: CommentTransferParams?
) {
    // Only the object selected by commentOrReply must be present: for example, commentOrReply
    // false with reply null shows nothing, even if commentItem is set, and the !! on the following
    // lines relies on this check.
    if (if (commentOrReply) commentItem == null else reply == null) {
        return
    }
    context?.let { context ->
        val currentUid = (ServiceManager.getService(IAccountService::class.java) as IAccountService).iSpipeData.userId
        // isAuthor compares against groupOwnerId, so it marks the group's owner; having written
        // the comment or reply is tracked separately by isCommentOwner.
        val isAuthor = currentUid == groupOwnerId
        val isCommentOwner = if (commentOrReply) commentItem!!.mUserId == currentUid else reply!!.userId == currentUid
        if (commentOrReply) {
            // The click is logged before the menu is built, with author_id set to the target's
            // writer and click_type added only when trackParams gives a non-null value under that
            // key.
            commentItem?.let { item ->
                eventV3("comment_status_click") {
                    to("author_id", item.mUserId.toString())
                    to("user_id", currentUid.toString())
                    to("group_id", gid.toString())
                    to("comment_id", item.mId.toString())
                    trackParams?.let { el ->
                        (el.get("click_type") as String?)?.let { ct ->
                            to("click_type", ct)
                        }
                    }
                }
            }
        } else {
            reply?.let { rep ->
                eventV3("comment_status_click") {
                    to("author_id", rep.userId.toString())
                    to("user_id", currentUid.toString())
                    to("group_id", gid.toString())
                    to("comment_id", rep.id.toString())
                    trackParams?.let { el ->
                        (el.get("click_type") as String?)?.let { ct ->
                            to("click_type", ct)
                        }
                    }
                }
            }
        }
        // With currentStickId 42 and a comment whose mId is 42 the label reads unstick, otherwise
        // stick; in reply mode the label is computed but the option is never added.
        val stickText = if (commentItem != null && commentItem!!.mId == currentStickId) R.string.comment_manage_cell_unstick else R.string.comment_manage_cell_stick
        val stickOption = MenuOption(XGContextCompat.getString(context, stickText), "stick")
        val reportOption = MenuOption(XGContextCompat.getString(context, R.string.comment_manage_cell_report), "report")
        val deleteOption = MenuOption(XGContextCompat.getString(context, R.string.comment_manage_cell_delete), "delete")
        val blockOption = MenuOption(XGContextCompat.getString(context, R.string.comment_manage_cell_block), "block")
        val copyOption = MenuOption(XGContextCompat.getString(context, R.string.comment_dlg_op_cppy), "copy")
        // The order is delete, block, report, stick, copy. The group owner on someone else's
        // comment gets all five, the owner on their own comment gets delete, stick and copy, a
        // writer who is not the owner gets delete and copy, and anyone else gets report and copy.
        val options = ArrayList<MenuOption>()
        if (isAuthor || isCommentOwner) {
            options.add(deleteOption)
            if (isAuthor && !isCommentOwner) {
                options.add(blockOption)
            }
        }
        if (!isCommentOwner) {
            options.add(reportOption)
        }
        if (isAuthor && commentOrReply) {
            options.add(stickOption)
        }
        options.add(copyOption)
        // Options are told apart only by their id strings, so the first branch whose id matches is
        // the one that runs.
        XGBottomMenuDialog.Builder(context).setItems(options).setBottomMenuItemClickListener { _, option, _ ->
            val optionId = option.id
            if (optionId == stickOption.id) {
                showAuthorStickConfirmDialog(context as Context, commentItem, currentStickId, isAuthor, managerDialogListener, trackParams)
            } else if (optionId == reportOption.id) {
                managerDialogListener?.onForwardUpdatedWithData(commentOrReply, if (commentOrReply) commentItem?.mId ?: 0L else reply?.id ?: 0L, isAuthor, trackParams)
            } else if (optionId == deleteOption.id) {
                showDeleteConfirmDialog(context as Context, commentOrReply, commentItem, reply, gid, isAuthor, managerDialogListener, trackParams)
            } else if (optionId == blockOption.id) {
                // Block goes straight to the listener without a confirmation dialog, unlike stick
                // and delete.
                managerDialogListener?.onBuryUpdated(commentOrReply, if (commentOrReply) commentItem?.mId ?: 0L else reply?.id ?: 0L, isAuthor)
            } else if (optionId == copyOption.id) {
                // This copies the comment's mContent or the reply's text and logs read_clipboard;
                // unlike the full-screen variant, no toast is shown.
                val content = if (commentOrReply) commentItem?.mContent else reply?.text
                ClipboardCompat.setText(context as Context, "", content)
                AppLogCompat.onEventV3("read_clipboard")
            }
            false
        }.create().show()
    }
}

/**
 * Applies the same role rules as showManageDialog, but the host draws the menu: each action
 * arrives at showManageMenu as a callback, or as null when that action is not allowed.
 */
fun showManageDialogInFullScreen(
    context: Context?,
    commentOrReply: Boolean,
    commentItem: CommentItem?,
    reply: Reply?,
    gid: Long,
    groupOwnerId: Long,
    currentStickId: Long,
    managerDialogListener: IManageDialogListener?,
    businessListener: OnCommentBusinessListener,
    trackParams: CommentTransferParams?
) {
    if (if (commentOrReply) commentItem == null else reply == null) {
        return
    }
    context?.let { ctx ->
        val currentUid = (ServiceManager.getService(IAccountService::class.java) as IAccountService).iSpipeData.userId
        val isAuthor = currentUid == groupOwnerId
        // isCommentOwner is false if the selected object is null, though the guard above already
        // returns in that case.
        val isCommentOwner = if (commentOrReply) {
            commentItem != null && commentItem!!.mUserId == currentUid
        } else {
            reply != null && reply!!.userId == currentUid
        }
        if (commentOrReply) {
            commentItem?.let { item ->
                eventV3("comment_status_click") {
                    to("author_id", item.mUserId.toString())
                    to("user_id", currentUid.toString())
                    to("group_id", gid.toString())
                    to("comment_id", item.mId.toString())
                    trackParams?.let { el ->
                        (el.get("click_type") as String?)?.let { ct ->
                            to("click_type", ct)
                        }
                    }
                }
            }
        } else {
            reply?.let { rep ->
                eventV3("comment_status_click") {
                    to("author_id", rep.userId.toString())
                    to("user_id", currentUid.toString())
                    to("group_id", gid.toString())
                    to("comment_id", rep.id.toString())
                    trackParams?.let { el ->
                        (el.get("click_type") as String?)?.let { ct ->
                            to("click_type", ct)
                        }
                    }
                }
            }
        }
        val stickText = if (commentItem != null && commentItem!!.mId == currentStickId) R.string.comment_manage_cell_unstick else R.string.comment_manage_cell_stick
        val stickTitle = XGContextCompat.getString(ctx, stickText)
        // These flags mirror the bottom menu's rules for stick, delete, report and block.
        val showStick = isAuthor && commentOrReply
        val showDelete = isAuthor || isCommentOwner
        // A callback is supplied only when its action is allowed.
        businessListener.showManageMenu(
            stickTitle,
            if (showStick) {
                {
                    // trackParams is not passed here, so it takes its null default and the stick
                    // event carries no click_type; the delete callback below behaves the same way.
                    showAuthorStickConfirmDialog(ctx, commentItem, currentStickId, isAuthor, managerDialogListener)
                }
            } else {
                null
            },
            if (showDelete) {
                {
                    showDeleteConfirmDialog(ctx, commentOrReply, commentItem, reply, gid, isAuthor, managerDialogListener)
                }
            } else {
                null
            },
            if (!isCommentOwner) ReportOptionAction(managerDialogListener, commentOrReply, commentItem, reply, isAuthor, trackParams) else null,
            if (isAuthor && !isCommentOwner) BlockOptionAction(managerDialogListener, commentOrReply, commentItem, reply, isAuthor) else null,
            {
                // Copy is always offered; it puts the text on the clipboard, then confirms with a
                // toast and logs read_clipboard.
                ClipboardCompat.setText(ctx, "", if (commentOrReply) commentItem?.mContent else reply?.text)
                ShareToastUtils.showToast(ctx, R.string.comment_copy_success)
                AppLogCompat.onEventV3("read_clipboard")
            }
        )
    }
}

/**
 * Asks the user to confirm sticking or unsticking commentItem; nothing happens when either the
 * item or the context is null.
 */
fun showAuthorStickConfirmDialog(
    context: Context?,
    commentItem: CommentItem?,
    currentStickId: Long,
    isAuthor: Boolean,
    listener: IManageDialogListener?,
    trackParams: CommentTransferParams? = null
) {
    commentItem?.let { item ->
        if (context != null) {
            // For example, currentStickId 42 with item 42 means an unstick request; currentStickId
            // 0 means no comment is stuck yet, so the item is stuck without replacing one.
            val isCurrentSticked = item.mId == currentStickId
            val isEmptyTopComment = currentStickId == 0L
            val authorId = item.mUserId
            val userId = (ServiceManager.getService(IAccountService::class.java) as IAccountService).iSpipeData.userId
            val owner = if (authorId == userId) "yes" else "no"
            // The event is sent when the dialog opens, so it is logged even if the user cancels;
            // here the ids go in as Longs and group_id comes from the item's mGroupId rather than
            // a gid argument.
            eventV3("comment_status_change") {
                to("author_id", authorId)
                to("user_id", userId)
                to("owner", owner)
                to("group_id", item.mGroupId)
                to("comment_id", item.mId)
                to("comment_status", if (isCurrentSticked) "notop" else "top")
                trackParams?.let { el ->
                    (el.get("click_type") as String?)?.let { ct ->
                        to("click_type", ct)
                    }
                }
            }
            // Both dialogs have a cancel button with no listener and a confirm button whose label,
            // title and message depend on whether this is an unstick, a first stick or a
            // replacement.
            val dialogBuilder = if (isCurrentSticked) {
                LandscapeDialog.Builder(context).addButton(3, R.string.comment_manage_dialog_cancel, null).addButton(2, R.string.comment_manage_cell_unstick, DialogInterface.OnClickListener { _, _ ->
                    listener?.onDiggUpdated(item.mId, currentStickId, isAuthor)
                }).setButtonOrientation(0).setTitle(R.string.comment_manage_cell_unstick, true, 17).setMessage(R.string.comment_manage_unstick_message, 17)
            } else {
                LandscapeDialog.Builder(context).addButton(3, R.string.comment_manage_dialog_cancel, null)
                    .addButton(2, if (isEmptyTopComment) R.string.comment_manage_cell_stick else R.string.comment_manage_stick_replace, DialogInterface.OnClickListener { _, _ ->
                        if (!CommentNetworkUtils.checkNetwork(context)) {
                            return@OnClickListener
                        } else {
                            // Stick and unstick both call onDiggUpdated with the item id and
                            // currentStickId, so the receiver gets both ids to tell the two cases
                            // apart.
                            listener?.onDiggUpdated(item.mId, currentStickId, isAuthor)
                        }
                    }).setButtonOrientation(0).setTitle(R.string.comment_manage_stick_title, true, 17).setMessage(if (isEmptyTopComment) R.string.comment_manage_stick_message else R.string.comment_manage_stick_replace_message, 17)
            }
            dialogBuilder.create().show()
        }
    }
}

/**
 * Logs a delete event and shows a confirmation; the listener hears about the delete only when the
 * user confirms.
 */
fun showDeleteConfirmDialog(
    context: Context?,
    commentOrReply: Boolean,
    commentItem: CommentItem?,
    reply: Reply?,
    gid: Long,
    isAuthor: Boolean,
    listener: IManageDialogListener?,
    trackParams: CommentTransferParams? = null
) {
    if (if (commentOrReply) commentItem == null else reply == null) {
        return
    }
    context?.let { ctx ->
        val authorId = if (commentOrReply) commentItem?.mUserId ?: 0L else reply?.userId ?: 0L
        val commentId = if (commentOrReply) commentItem?.mId ?: 0L else reply?.id ?: 0L
        val userId = (ServiceManager.getService(IAccountService::class.java) as IAccountService).iSpipeData.userId
        val owner = if (authorId == userId) "yes" else "no"
        // Unlike the stick event, all values are sent as strings, and group_id comes from the gid
        // argument.
        eventV3("comment_status_change") {
            to("author_id", authorId.toString())
            to("user_id", userId.toString())
            to("owner", owner)
            to("group_id", gid.toString())
            to("comment_id", commentId.toString())
            to("comment_status", "delete")
            trackParams?.let { el ->
                (el.get("click_type") as String?)?.let { ct ->
                    to("click_type", ct)
                }
            }
        }
        // A confirmed delete goes to onForwardUpdated, while report uses onForwardUpdatedWithData.
        LandscapeDialog.Builder(ctx).addButton(3, R.string.comment_manage_dialog_cancel, null).addButton(2, R.string.comment_manage_cell_delete, DialogInterface.OnClickListener { _, _ ->
            listener?.onForwardUpdated(commentOrReply, commentId, isAuthor)
        }).setButtonOrientation(0).setTitle(R.string.comment_manage_delete_title, true, 17).setMessage(R.string.comment_manage_delete_message, 17).create().show()
    }
}

/**
 * Logs comment_shield_window_show with the group id, null when gid is null, and the calling
 * section, then shows the shield confirmation dialog.
 */
fun showCommentShieldSettingDialog(context: Context?, gid: Long?, section: String) {
    context?.let { ctx ->
        eventV3("comment_shield_window_show") {
            to("group_id", gid?.toString())
            to("from_section", section)
        }
        LandscapeDialog.Builder(ctx).setTitle(R.string.comment_shield_dialog_title, true, 17).setMessage(R.string.comment_shield_dialog_message, 17).addButton(3, R.string.comment_manage_dialog_cancel, null).addButton(2, R.string.comment_shield_dialog_confirm).create().show()
    }
}
