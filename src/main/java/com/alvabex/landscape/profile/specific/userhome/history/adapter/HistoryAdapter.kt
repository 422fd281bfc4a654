/*
 * Binds HighLightVideoModel entries in a multi-type RecyclerView list. The template reports that
 * data class and its own view type, and it builds LongVideoItemHolder rows from a single layout.
 * On bind it passes each holder the model, whether the row is at position 0, and the edit and
 * selection state read from the shared IVideoListCtx. The public overrides receive untyped holders
 * and data, cast them, and hand them to typed helpers; recycling is forwarded to the holder.
 */
package com.alvabex.landscape.profile.specific.userhome.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.landscape.profile.specific.userhome.videolist.IVideoListCtx
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.entity.HighLightVideoModel
import com.alvabex.landscape.profile.specific.userhome.history.adapter.HistoryItemViewHolder as LongVideoItemHolder
import com.ss.android.article.video.landscape.R
import java.util.concurrent.atomic.AtomicInteger

class HistoryAdapter(private val listCtx: IVideoListCtx) :
    BaseTemplate<Any, RecyclerView.ViewHolder>() {
    /**
     * Taken once per adapter instance from the shared counter, so each HistoryAdapter gets a
     * distinct view type; a counter at 4 gives this adapter 5.
     */
    private val mType = typeCounter().incrementAndGet()

    override fun getDataType(): Any {
        return HighLightVideoModel::class.java
    }

    public override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        return createItemHolder(layoutInflater, viewGroup, i)
    }

    fun onViewRecycled(holder: LongVideoItemHolder) {
        holder.onViewRecycled()
    }

    public override fun onRecycled(viewHolder: RecyclerView.ViewHolder) {
        // The cast assumes the holder came from createItemHolder; a holder of any other class
        // throws ClassCastException.
        onViewRecycled(viewHolder as LongVideoItemHolder)
    }

    fun onBindViewHolder(
        itemHolder: LongVideoItemHolder,
        highLightVideoModel: HighLightVideoModel,
        i: Int
    ) {
        val videoModel = highLightVideoModel as BaseVideoModel
        // Position 0 becomes the holder's padding flag, and the row counts as selected when the
        // whole list is selected or this model is.
        itemHolder.bindData(
            videoModel,
            i == 0,
            listCtx.isEditing,
            listCtx.isSelectAll() || listCtx.isItemSelected(videoModel)
        )
    }

    public override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        obj: Any,
        i: Int
    ) {
        // Both casts rely on getDataType matching and on this template's own holders; mismatched
        // data throws ClassCastException.
        onBindViewHolder(viewHolder as LongVideoItemHolder, obj as HighLightVideoModel, i)
    }

    fun createItemHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        i: Int
    ): LongVideoItemHolder {
        // The inflated view is not attached to viewGroup here, because RecyclerView attaches
        // holder views itself.
        return LongVideoItemHolder(
            layoutInflater.inflate(R.layout.g0, viewGroup, false),
            listCtx
        )
    }

    override fun getViewType(): Int {
        return mType
    }

    companion object {
        /**
         * Returns the same shared counter on every call, so view types keep rising across all
         * adapter instances.
         */
        fun typeCounter(): AtomicInteger {
            return idGenerator
        }
    }
}
