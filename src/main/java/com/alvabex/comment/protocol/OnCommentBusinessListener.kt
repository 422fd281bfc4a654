package com.alvabex.comment.protocol

/**
 * The comment host's part in managing a comment: it shows the manage menu for a comment (title,
 * then the stick, edit, copy, report and like actions; a null action leaves its entry out) and
 * hears when the menu closes.
 */
interface OnCommentBusinessListener {
    fun onDismiss()

    fun showManageMenu(
        title: String?,
        stickAction: (() -> Unit)?,
        firstAction: (() -> Unit)?,
        secondAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        fourthAction: (() -> Unit)?,
    )
}

/** The same listener under the name the comment manager and the drawer use. */
typealias CommentDialogConfig = OnCommentBusinessListener
