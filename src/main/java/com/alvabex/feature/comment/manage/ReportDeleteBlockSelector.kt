/*
 * Handles taps in a report, delete and block menu. Each tap first reads the detail author id from
 * CommentSessionHolder and the signed-in user id, and derives a yes/no owner flag from them. A tap
 * on a matching option logs a comment_status_change event through that option's event builder
 * before acting. Report and block run their lambdas at once. Delete only opens the confirmation
 * dialog, which runs deleteAction when the user confirms. Every tap returns false.
 */
package com.alvabex.feature.comment.manage

import android.content.Context
import com.alvabex.account.IAccountService
import com.alvabex.base.extension.eventV3
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog
import com.alvabex.commonui.uikit.panel.XGBottomMenuDialog.MenuOption
import com.alvabex.feature.comment.manage.CommentManageDialogs.showAuthorDeleteDialog
import com.veldavia.builddependencies.dependency.ServiceManager

internal class ReportDeleteBlockSelector(private val reportOption: MenuOption,
                                         private val reportAction: () -> Unit,
                                         private val deleteOption: MenuOption,
                                         private val context: Context?,
                                         private val deleteAction: () -> Unit,
                                         private val blockOption: MenuOption,
                                         private val blockAction: () -> Unit) : Function3<XGBottomMenuDialog, MenuOption, Int, Boolean> {
    override fun invoke(dialog: XGBottomMenuDialog, option: MenuOption, i: Int): Boolean {
        // The ids are read on every tap, even one whose id matches no option.
        val authorId = CommentSessionHolder.INSTANCE.getDetailAuthorId()
        val userId = ServiceManager.getService(IAccountService::class.java).getISpipeData().getUserId()
        val owner = if (authorId == userId) "yes" else "no"
        when (option.id) {
            reportOption.id -> {
                eventV3("comment_status_change", ReportStatusEventBuilder(authorId, userId, owner))
                reportAction()
            }
            deleteOption.id -> {
                // The delete event is logged on the menu tap, before the user confirms or cancels
                // the dialog.
                eventV3("comment_status_change", DeleteStatusEventBuilder(authorId, userId, owner))
                showAuthorDeleteDialog(context, deleteAction)
            }
            blockOption.id -> {
                eventV3("comment_status_change", BlockStatusEventBuilder(authorId, userId, owner))
                blockAction()
            }
        }
        return false
    }
}
