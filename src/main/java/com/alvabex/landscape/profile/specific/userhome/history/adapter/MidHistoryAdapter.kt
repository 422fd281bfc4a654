/*
 * Binds history entries of MidVideoModel type into a multi-type list template. Each holder gets an
 * inflated item view and the shared list context. On bind, the entity is passed with a first-row
 * flag and the editing and selection state read from that context. Holders are told when they are
 * recycled.
 */
package com.alvabex.landscape.profile.specific.userhome.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.landscape.profile.specific.userhome.videolist.IVideoListCtx
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.alvabex.landscape_baselist.protocol.entity.MidVideoModel
import com.alvabex.landscape.profile.specific.userhome.history.adapter.HistoryItemHolder as MidHistoryItemHolder
import com.ss.android.article.video.landscape.R

class MidHistoryAdapter(private val listCtx: IVideoListCtx) :
    BaseTemplate<MidVideoModel, MidHistoryItemHolder>() {
    override fun getDataType(): Class<MidVideoModel> {
        return MidVideoModel::class.java
    }

    // Unique view type taken from the shared counter of the base template
    private val viewType: Int = idGenerator.incrementAndGet()

    /**
     * The value is fixed at construction, so it stays the same for this adapter's whole lifetime.
     */
    override fun getViewType(): Int {
        return viewType
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        viewType: Int
    ): MidHistoryItemHolder {
        val view = inflater.inflate(R.layout.lq, viewGroup, false)
        return MidHistoryItemHolder(view, listCtx)
    }

    override fun onRecycled(holder: MidHistoryItemHolder) {
        holder.onViewRecycled()
    }

    override fun onBindViewHolder(
        holder: MidHistoryItemHolder,
        data: MidVideoModel,
        position: Int,
    ) {
        val entity = data as BaseListEntity
        // Select-all overrides per-item selection: when it is on, every row binds as selected
        // without asking the context about the entity. Only position 0 gets the first-row flag.
        holder.bindData(entity, position == 0,
            listCtx.isEditing(), if (listCtx.isSelectAll()) true else listCtx.isItemSelected(entity))
    }
}
