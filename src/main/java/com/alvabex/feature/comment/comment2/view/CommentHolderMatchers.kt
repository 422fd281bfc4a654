package com.alvabex.feature.comment.comment2.view

import androidx.recyclerview.widget.RecyclerView
import com.alvabex.comment.protocol.comment2.view.holder.CommentHolder
import com.alvabex.comment.protocol.comment2.view.holder.ICommentItemHolder
import com.alvabex.comment.protocol.comment2.view.holder.IReplyFooterItemHolder
import com.alvabex.comment.protocol.comment2.view.holder.IReplyItemHolder

/** Accepts the holder of the comment with this id. */
class CommentHolderMatcher(private val commentId: Long) : (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(holder: RecyclerView.ViewHolder): Boolean =
        holder is CommentHolder && holder.commentId == commentId
}

/** Accepts the holder of the reply with this id. */
class ReplyHolderMatcher(private val replyId: Long) : (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(holder: RecyclerView.ViewHolder): Boolean =
        holder is IReplyItemHolder && holder.getId() == replyId
}

/** Accepts the "more replies" row under the comment with this id. */
class ReplyFooterHolderMatcher(private val commentId: Long) : (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(holder: RecyclerView.ViewHolder): Boolean =
        holder is IReplyFooterItemHolder && holder.commentId == commentId
}

/** Passes the page's visibility to a row. */
class VisibleHintAction(private val userVisible: Boolean) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        (holder as? ICommentItemHolder)?.setUserVisibleHint(userVisible)
    }
}

object ResumeAction : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        (holder as? ICommentItemHolder)?.onResume()
    }
}

object PauseAction : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        (holder as? ICommentItemHolder)?.onPause()
    }
}
