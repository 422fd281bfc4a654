/*
 * Ties FollowingItemData rows to FollowingItemViewHolder in a multi-type list. The binder tells
 * its base template which data class it handles and gives a view type id shared by the whole
 * class. It inflates each row and hands the tracking node from its constructor to every new
 * holder. Binding and recycling are then passed on to the holder.
 */
package com.alvabex.landscape.profile.specific.relation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate
import com.alvabex.landscape.profile.specific.relation.api.FollowingItemData
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.setParentTrackNode
import com.ss.android.article.video.landscape.R

class RelationItemBinder(private val parentTrackNode: ITrackNode) :
    BaseTemplate<FollowingItemData, FollowingItemViewHolder>() {
    companion object {
        /**
         * Drawn once when the class loads, so every binder instance reports the same id, and it
         * differs from ids that other templates take from the same generator.
         */
        private val viewTypeId = BaseTemplate.idGenerator.incrementAndGet()
    }

    override fun getViewType(): Int {
        return viewTypeId
    }

    override fun getDataType(): Any {
        return FollowingItemData::class.java
    }

    override fun onBindViewHolder(holder: FollowingItemViewHolder, data: FollowingItemData, position: Int) {
        holder.onBind(data, position)
    }

    override fun onRecycled(holder: FollowingItemViewHolder) {
        // The base cleanup runs before the holder's own recycle hook.
        super.onRecycled(holder)
        holder.onViewRecycled()
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): FollowingItemViewHolder {
        // With attachToRoot false, the parent's layout params apply, but the view is not added
        // yet; the recycler view attaches it later.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.k0, parent, false)
        // The layout's root must be a ViewGroup, or this cast throws.
        val holder = FollowingItemViewHolder(parent.context, view as ViewGroup)
        holder.setParentTrackNode(parentTrackNode)
        return holder
    }
}
