/*
 * Multitype list template that builds a SearchPgcEmptyViewHolder for each PgcSearchItem row and
 * forwards every bind to it.
 */
package com.alvabex.landscape.search.specific

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.landscape.search.protocol.PgcSearchItem
import com.ss.android.article.video.landscape.R

class SearchResultTemplate : BaseTemplate<PgcSearchItem, SearchPgcEmptyViewHolder>() {

    /**
     * Taken from the shared idGenerator once per instance, so each template instance gets its own
     * view type id.
     */
    private val viewType: Int = idGenerator.incrementAndGet()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): SearchPgcEmptyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout's root
        // must be a ViewGroup for the cast below.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.k9, parent, false)

        return SearchPgcEmptyViewHolder(view as ViewGroup, parent.context).apply {
            // The container context is bound once, when the holder is created, not on each bind.
            bindContainerContext(containerContext)
        }
    }

    override fun onBindViewHolder(holder: SearchPgcEmptyViewHolder, data: PgcSearchItem, position: Int) {
        holder.onBindViewHolder(data, position)
    }

    override fun getViewType() = viewType

    /**
     * Rows whose data class is PgcSearchItem are routed to this template.
     */
    override fun getDataType(): Any {
        return PgcSearchItem::class.java
    }
}
