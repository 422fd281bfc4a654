/*
 * Builds the landscape confirmation dialogs that authors use to manage comments, all through
 * LandscapeDialog.Builder, with the same two-button horizontal layout. The stick and item-based
 * delete flows first log a comment_status_change event with the author id, the current user id and
 * an owner flag. They then show a dialog whose confirm button calls back into
 * IAuthorCommentManageListener. The stick flow reads the current sticked comment id from
 * CommentSessionHolder, and that value picks the dialog's wording. A null context always means no
 * dialog is shown.
 */
package com.alvabex.feature.comment.manage

import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.widget.LinearLayout
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.eventV3
import com.alvabex.comment.protocol.IAuthorCommentManageListener
import com.alvabex.comment.protocol.ICommentManageView
import com.alvabex.comment.protocol.callback.CommentManageCallback
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.framework.entity.comment.CommentItem
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

object CommentManageDialogs {

    /**
     * A shared listener with an empty body, so a button gets a non-null handler that takes no
     * action of its own.
     */
    private object EmptyClickListener : OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    @JvmStatic
    fun blockUser(context: Context?, userId: Long, action: () -> Unit) {
        // With a null context nothing is shown. The userId and action parameters are not read in
        // this body.
        context?.let {
            LandscapeDialog.Builder(context).setTitle(R.string.ni).setMessage(R.string.nh)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .addButton(3, R.string.lv, null)
                .addButton(2, R.string.pu, EmptyClickListener)
                .create().show()
        }
    }

    @JvmStatic
    fun showAuthorStickDialog(context: Context?, item: CommentItem?, listener: IAuthorCommentManageListener?) {
        item?.let {
            // Zero stands for no sticked comment, which is why hasStick tests for a non-zero id.
            val stickId = CommentSessionHolder.INSTANCE.getStickCommentId()
            // Example: with stickId 42, item 42 is current, so the status is notop and the unstick
            // dialog shows. Item 7 gets status top with hasStick true. If stickId is 0, the dialog
            // uses the texts for when nothing is sticked yet.
            val isCurrentSticked = item.mId == stickId
            val hasStick = stickId != 0L
            context?.let {
                val authorId = item.mUserId
                val userId = ServiceManager.getService(IAccountService::class.java).getISpipeData().getUserId()
                // Owner is "yes" only when the comment's author is the signed-in user.
                val owner = if (authorId == userId) "yes" else "no"
                // This event is logged when the dialog opens, before any confirmation, so it is
                // recorded even if the user cancels.
                eventV3("comment_status_change") {
                    to("author_id", authorId)
                    to("user_id", userId)
                    to("owner", owner)
                    to("group_id", item.mGroupId)
                    to("comment_id", item.mId)
                    to("comment_status", if (isCurrentSticked) "notop" else "top")
                }
                val builder = if (isCurrentSticked) {
                    LandscapeDialog.Builder(context)
                        .addButton(3, R.string.lv, null)
                        .addButton(2, R.string.nu,
                            object : OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    // The network check runs before the listener. If it fails, the
                                    // click returns without notifying anyone.
                                    if (!CommentNetworkUtils.checkNetwork(context)) {
                                        return
                                    }
                                    // The stick id passed here is the one read when the dialog was
                                    // opened, not re-read at click time.
                                    listener?.onCommentTimeUpdated(item, stickId)
                                }
                            })
                        .setButtonOrientation(LinearLayout.HORIZONTAL).setTitle(R.string.nu)
                        .setMessage(R.string.nv)
                } else {
                    LandscapeDialog.Builder(context)
                        .addButton(3, R.string.lv, null)
                        .addButton(2,
                            if (hasStick) R.string.nq else R.string.np,
                            object : OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    if (!CommentNetworkUtils.checkNetwork(context)) {
                                        return
                                    }
                                    listener?.onCommentTimeUpdated(item, stickId)
                                }
                            })
                        .setButtonOrientation(LinearLayout.HORIZONTAL).setTitle(R.string.nt)
                        .setMessage(if (hasStick) R.string.ns else R.string.nr)
                }
                // Only one of the two builders reaches here, chosen by isCurrentSticked above.
                builder.create().show()
            }
        }
    }

    // No-op.
    @JvmStatic
    fun handleCommentAction(context: Context?, category: String?, groupId: Long, commentId: Long, userId: Long,
                            extra: String?, callback: CommentManageCallback?) {
    }

    /**
     * This overload logs no event and knows nothing about the comment. The caller's action runs
     * only when the confirm button is clicked.
     */
    @JvmStatic
    fun showAuthorDeleteDialog(context: Context?, action: () -> Unit) {
        context?.let {
            LandscapeDialog.Builder(context)
                .addButton(3, R.string.lv, null)
                .addButton(2, R.string.nk,
                    object : OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            action()
                        }
                    })
                .setButtonOrientation(LinearLayout.HORIZONTAL).setTitle(R.string.nm)
                .setMessage(R.string.nl)
                .create().show()
        }
    }

    /**
     * This overload logs a delete status event, then on confirm tells the listener which comment
     * to delete. A null item returns before anything is logged or shown.
     */
    @JvmStatic
    fun showAuthorDeleteDialog(context: Context?, item: CommentItem?, listener: IAuthorCommentManageListener?) {
        if (item == null) {
            return
        }
        context?.let {
            val authorId = item.mUserId
            val userId = ServiceManager.getService(IAccountService::class.java).getISpipeData().getUserId()
            val owner = if (authorId == userId) "yes" else "no"
            eventV3("comment_status_change") {
                to("author_id", authorId)
                to("user_id", userId)
                to("owner", owner)
                to("group_id", item.mGroupId)
                to("comment_id", item.mId)
                to("comment_status", "delete")
            }
            LandscapeDialog.Builder(context)
                .addButton(3, R.string.lv, null)
                .addButton(2, R.string.nk,
                    object : OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            // Unlike the stick dialog, this confirm handler runs no network check
                            // before calling the listener.
                            listener?.onCommentDeleted(item)
                        }
                    })
                .setButtonOrientation(LinearLayout.HORIZONTAL).setTitle(R.string.nm)
                .setMessage(R.string.nl)
                .create().show()
        }
    }

    /**
     * Returns null for a null context. Otherwise it returns a new CommentManageView with its
     * author manage listener set to null.
     */
    @JvmStatic
    fun getFullScreenCommentManageView(context: Context?, fullScreen: Boolean): ICommentManageView? {
        return context?.let {
            CommentManageView(context, fullScreen).apply {
                setAuthorManageListener(null)
            }
        }
    }

}
