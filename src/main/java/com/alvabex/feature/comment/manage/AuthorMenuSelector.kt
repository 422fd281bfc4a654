/*
 * Routes a tap in the author's bottom menu to the comment action for that option, by comparing the
 * tapped option's id with the four option ids passed in at construction. Stick and delete open
 * confirmation dialogs from CommentManageDialogs, which call the listener only after the user
 * confirms. Report and block call the listener at once. Every tap returns false, whichever option
 * it was.
 */
package com.alvabex.feature.comment.manage

import android.content.Context
import com.alvabex.comment.protocol.IAuthorCommentManageListener
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog.MenuOption
import com.alvabex.feature.comment.manage.CommentManageDialogs.showAuthorDeleteDialog
import com.alvabex.feature.comment.manage.CommentManageDialogs.showAuthorStickDialog
import com.alvabex.framework.entity.comment.CommentItem

internal class AuthorMenuSelector(private val stickOption: MenuOption,
                                  private val context: Context?,
                                  private val item: CommentItem,
                                  private val authorCommentListener: IAuthorCommentManageListener?,
                                  private val reportOption: MenuOption,
                                  private val deleteOption: MenuOption,
                                  private val blockOption: MenuOption) : Function3<XGBottomMenuDialog, MenuOption, Int, Boolean> {

    override fun invoke(dialog: XGBottomMenuDialog, option: MenuOption, i: Int): Boolean {
        // Branches are checked in order, so if two options share an id only the earlier branch
        // runs. An id that matches none of them does nothing.
        when (option.id) {
            stickOption.id -> showAuthorStickDialog(context, item, authorCommentListener)
            // With a null listener, report and block do nothing, while stick and delete still show
            // their dialogs.
            reportOption.id -> authorCommentListener?.onCommentReported(item)
            deleteOption.id -> showAuthorDeleteDialog(context, item, authorCommentListener)
            blockOption.id -> authorCommentListener?.onCommentBlocked(item)
        }
        return false
    }

}
