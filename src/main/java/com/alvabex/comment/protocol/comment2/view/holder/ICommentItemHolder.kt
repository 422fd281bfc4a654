package com.alvabex.comment.protocol.comment2.view.holder

/**
 * A row of the comment list that the list view walks: it belongs to a comment, re-renders from its
 * bound cell and follows the page's visibility.
 */
interface ICommentItemHolder {
    val commentId: Long

    fun updateItem()

    fun setUserVisibleHint(visible: Boolean)

    fun onResume()

    fun onPause()
}

/** A row with a digg button: updateDiggInfo re-reads the count and state from the bound cell. */
interface IDiggItemHolder : ICommentItemHolder {
    fun updateDiggInfo(animate: Boolean)

    /** Called after a digg of this row changed; the new state is already in the cell. */
    fun updateDigg(isDigg: Boolean) = updateDiggInfo(isDigg)
}

/** The holder of a first-level comment. */
interface CommentHolder : IDiggItemHolder

typealias CommentItemHolder = CommentHolder

/** The holder of a reply; getId is the reply's id. */
interface IReplyItemHolder : IDiggItemHolder {
    fun getId(): Long
}

typealias ReplyItemHolder = IReplyItemHolder

/** The "more replies" row under a comment. */
interface IReplyFooterItemHolder : ICommentItemHolder {
    fun update() = updateItem()
}
