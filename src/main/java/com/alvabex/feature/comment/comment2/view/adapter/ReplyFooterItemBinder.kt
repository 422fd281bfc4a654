/*
 * Turns CommentTipCell data into a footer row in a multi-type list. The list matches cells by the
 * class from getDataType and creates a ReplyFooterItemHolder from an inflated layout. It hands
 * that holder the shared list context, initializes it once, then passes bind and recycle events to
 * it.
 */
package com.alvabex.feature.comment.comment2.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvabex.comment.protocol.cell.CommentTipCell
import com.alvabex.comment.protocol.comment2.present.cell.ICommentDataCell
import com.alvabex.comment.protocol.comment2.view.ICommentListContext
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.ss.android.article.video.landscape.R

class ReplyFooterItemBinder(private val listContext: ICommentListContext) : BaseTemplate<ICommentDataCell, ReplyFooterItemHolder>() {

    override fun getDataType(): Any =
        CommentTipCell::class.java
    /**
     * The view type is taken once, when the companion is initialized, so every instance of this
     * binder reports the same value, distinct from other templates drawing from the same counter.
     */
    override fun getViewType(): Int = templateViewType

    override fun onRecycled(holder: ReplyFooterItemHolder) {
        holder.onViewRecycle()
    }

    override fun onBindViewHolder(holder: ReplyFooterItemHolder, dataCell: ICommentDataCell, position: Int) {
        holder.bindData(dataCell)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup, i: Int): ReplyFooterItemHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.d1, group, false)
        var holder: ReplyFooterItemHolder? = ReplyFooterItemHolder(view)
        holder?.let {
            // The list context must be bound before init, because init checks that both it and the
            // comment context read from it are set.
            it.bindListContext(listContext)
            it.init()
        }
        return holder!!
    }

    companion object {
        private val templateViewType = idGenerator.incrementAndGet() //generate unique id for this template provided by super class
    }
}
