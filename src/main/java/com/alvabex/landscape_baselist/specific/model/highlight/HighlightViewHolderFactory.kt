/*
 * Adapter for HighlightEpisodeCell data that inflates the highlight layout and wraps it in a
 * HighlightEpisodeViewHolder tied to this adapter's container context. When the parent's context
 * resolves to an activity and view preloading is enabled, ViewInflater is tried first. A null
 * result from it, a disabled setting or a missing activity all lead to a normal LayoutInflater
 * inflate of the same layout.
 */
package com.alvabex.landscape_baselist.specific.model.highlight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.landscape_baselist.specific.base.view.BaseLandscapeAdapter
import com.alvabex.utility.safeCastActivity
import com.vallaro.ViewInflater
import com.ss.android.article.video.landscape.R

class HighlightViewHolderFactory: BaseLandscapeAdapter<RecyclerView.ViewHolder,HighlightEpisodeCell>() {

    /**
     * The class object is returned as the key for the cell type this adapter handles.
     */
    override fun getDataType(): Any {
        return HighlightEpisodeCell::class.java
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HighlightEpisodeViewHolder {
        val activity = parent.context.safeCastActivity()
        // Preloaded inflation is tried first, falling back to a regular inflate
        val view: View? = if (activity != null) {
            (if (LandscapeSettings.getInstance().viewPreloadSettings.config.enable()) {
                val view = ViewInflater.inflate(
                    activity,
                    R.layout.hv,
                    parent, false
                )
                view
            } else {
                null
            }) ?: LayoutInflater.from(parent.context).inflate(R.layout.hv, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.hv, parent, false)
        }
        // The layout root is cast to ViewGroup because the holder's constructor requires one. The
        // container context is bound right after construction, so the holder has it before any
        // bind.
        return HighlightEpisodeViewHolder(view as ViewGroup, parent.context).apply {
            bindContainerContext(this@HighlightViewHolderFactory.containerContext)
        }
    }
}
