/*
 * Binds comment list cells to CommentViewHolder rows as one template of a multitype RecyclerView.
 * The template claims CommentItemCell data under a view type taken once from a shared id
 * generator. At creation each holder is inflated, given the list context and initialised. Each
 * cell is filled in through bindData, and the holder is told to release on recycle.
 */
package com.alvabex.feature.comment.comment2.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvabex.comment.protocol.cell.CommentItemCell
import com.alvabex.comment.protocol.comment2.present.cell.ICommentDataCell
import com.alvabex.comment.protocol.comment2.view.CommentListView
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.ss.android.article.video.landscape.R

class CommentItemViewBinder(private val listContext: CommentListView) :
    BaseTemplate<ICommentDataCell, CommentViewHolder>() {

    /**
     * Returns the class object, so this template is chosen for CommentItemCell items even though
     * binding accepts any ICommentDataCell.
     */
    override fun getDataType(): Any {
        return CommentItemCell::class.java
    }

    override fun getViewType(): Int {
        return Companion.viewType
    }

    override fun onRecycled(holder: CommentViewHolder) {
        holder.onViewRecycle()
    }

    override fun onBindViewHolder(
        holder: CommentViewHolder,
        dataCell: ICommentDataCell,
        listPosition: Int
    ) {
        // The position is written to the comment item only for CommentItemCell instances whose
        // isAdded() is false, and other cells are bound without it.
        if (dataCell is CommentItemCell && !dataCell.isAdded()) {
            dataCell.getCommentItem()?.listPosition = listPosition
        }
        holder.bindData(dataCell)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        type: Int
    ): CommentViewHolder {
        // Inflates from the parent's context with attachToRoot false, because RecyclerView
        // attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cr, parent, false)
        return CommentViewHolder(view, recyclerView).apply {
            bindListContext(listContext)
            init()
        }
    }

    companion object {
        // Assigned once when the class is loaded, shared by all instances
        private val viewType = idGenerator.incrementAndGet()
    }
}
