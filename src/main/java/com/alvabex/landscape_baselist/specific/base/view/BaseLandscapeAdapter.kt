/*
 * Gives each adapter instance its own view type, drawn once at construction from the shared
 * idGenerator counter, and binds rows by passing data and position to the holder.
 */
package com.alvabex.landscape_baselist.specific.base.view

import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseLandscapeAdapter<VH : RecyclerView.ViewHolder, Data : BaseVideoModel> : BaseTemplate<Data, VH>() {

    // Unique view type taken from the shared counter
    private var viewTypeIndex: Int = idGenerator.incrementAndGet()

    override fun getViewType(): Int {
        return viewTypeIndex
    }

    companion object {
        /**
         * Returns the same counter that new adapters draw from, so values read here track those
         * adapters.
         */
        val viewTypeCounter: AtomicInteger get() = idGenerator
    }

    /**
     * Holders that are not a BaseVideoViewHolder are left unbound, because the safe cast yields
     * null.
     */
    override fun onBindViewHolder(videoHolder: VH, data: Data, position: Int) {
        (videoHolder as? BaseVideoViewHolder<Data>)?.bindSectionViewModel(data, position)
    }
}
