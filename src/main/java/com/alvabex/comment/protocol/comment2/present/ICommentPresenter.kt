package com.alvabex.comment.protocol.comment2.present

import com.alvabex.comment.protocol.ICommentWriteDialogListener
import com.alvabex.comment.protocol.comment2.CommentEntryInfo
import com.alvabex.comment.protocol.comment2.CommentParam
import com.alvabex.comment.protocol.comment2.CommentTransferParams
import com.alvabex.comment.protocol.comment2.view.CommentListPresenter
import com.alvabex.comment.protocol.comment2.present.cell.ICommentDataCell

/**
 * The comment list's presenter: the manager drives its life cycle and loads, the list view and its
 * rows forward user actions by comment or reply id.
 */
interface ICommentPresenter {
    fun setView(view: CommentListPresenter)

    /** Returns true when a load for this item was started. */
    fun loadComment(param: CommentParam, entryInfo: CommentEntryInfo?): Boolean

    fun getData(): List<ICommentDataCell>

    fun loadMore()

    fun retry()

    fun reset()

    fun onResume()

    fun onPause()

    fun setUserVisibleHint(userVisible: Boolean)

    fun onListScrolled(dy: Int)

    fun tryWriteComment(listener: ICommentWriteDialogListener?)

    fun writeComment(listener: ICommentWriteDialogListener?)

    fun tryWriteCommentReply(commentId: Long)

    fun tryWriteReplyReply(replyId: Long)

    fun tryCheckBanCommentAuth()

    fun diggComment(commentId: Long)

    fun diggReply(replyId: Long)

    fun onReplyFooterClick(commentId: Long)

    fun manageComment(commentId: Long)

    fun manageReply(replyId: Long)

    fun manageComment(commentId: Long, params: CommentTransferParams?)

    fun manageReply(replyId: Long, params: CommentTransferParams?)

    fun goUgcHome(uid: Long)

    fun goFansgroup(uid: Long)

    fun trySendCommentShowEvent(commentId: Long)

    fun trySendReplyShowEvent(replyId: Long)

    fun getLastVisibleCommentFloor(): Int

    fun getLastVisibleCommentId(): Long
}
