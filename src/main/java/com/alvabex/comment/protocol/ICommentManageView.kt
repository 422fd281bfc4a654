package com.alvabex.comment.protocol

/** The full-screen manage panel of a comment, laid over the comment list. */
interface ICommentManageView {
    fun showManageAction(
        title: String?,
        stickAction: (() -> Unit)?,
        firstAction: (() -> Unit)?,
        secondAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        fourthAction: (() -> Unit)?,
    )

    fun setOnBusinessListener(listener: OnCommentBusinessListener?)
}

/** The panel under the name the comment drawer holds it by. */
typealias CommentManageView = ICommentManageView
