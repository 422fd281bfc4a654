/*
 * Turns ReplyCell data into reply rows in a multi-type list. For each row it inflates a layout and
 * builds a CommentItemViewHolder from that view and the binder's recyclerView. It then binds the
 * shared list context, calls init, and passes bind and recycle events on to the holder.
 */
package com.alvabex.feature.comment.comment2.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvabex.comment.protocol.comment2.present.cell.ICommentDataCell
import com.alvabex.comment.protocol.cell.ReplyCell
import com.alvabex.comment.protocol.comment2.view.ICommentListContext
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.ss.android.article.video.landscape.R

class ReplyItemBinder
    (private val listContext: ICommentListContext) : BaseTemplate<ICommentDataCell, CommentItemViewHolder>() {

    override fun getDataType(): Any =
        ReplyCell::class.java
    // The value is taken once per class from the counter the base template supplies, so all
    // ReplyItemBinder instances share one view type, separate from other templates using that
    // counter.
    override fun getViewType(): Int = templateViewType


    override fun onRecycled(holder: CommentItemViewHolder) {
        holder.onViewRecycle()
    }

    override fun onBindViewHolder(holder: CommentItemViewHolder, dataCell: ICommentDataCell, position: Int) {
        holder.bindData(dataCell)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup, i: Int): CommentItemViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.d2, group, false)
        var holder: CommentItemViewHolder? = CommentItemViewHolder(view, recyclerView)
        holder?.let {
            // Binds the shared list context before calling init, in the same order the footer
            // binder uses.
            it.bindListContext(listContext)
            it.init()
        }
        return holder!!
    }

    companion object {
        private val templateViewType = idGenerator.incrementAndGet() //generate unique id for this template provided by super class
    }
}
