/*
 * Adapts BaseListEntity items to RecyclerView rows, each inflated from one layout and given the
 * shared list context. Binding passes the item and whether it sits at position 0. Recycling lets
 * the holder clean up before the base recycle runs.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.landscape.profile.specific.userhome.videolist.IVideoListCtx
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity
import com.ss.android.article.video.landscape.R

/**
 * Count and binding read dataList directly, so whoever changes it must notify the adapter.
 */
class VideoListAdapter(context: Context, val dataList: ArrayList<BaseListEntity>, private val listCtx: IVideoListCtx) :
    RecyclerView.Adapter<VideoListViewHolder>() {
    private val holders: ArrayList<VideoListViewHolder> = ArrayList()

    /**
     * viewType is ignored; every row uses the same layout.
     */
    private fun createHolder(viewGroup: ViewGroup, viewType: Int): VideoListViewHolder {
        // Passing false lets RecyclerView attach the view itself while the parent still supplies
        // layout params.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.m0, viewGroup, false)
        return VideoListViewHolder(view,listCtx)
    }

    private fun recycleHolder(holder: VideoListViewHolder) {
        // The holder's own cleanup runs before the base adapter's onViewRecycled.
        holder.onViewRecycled()
        super.onViewRecycled(holder)
    }

    private fun bindHolder(holder: VideoListViewHolder, pos: Int) {
        val data = dataList[pos]
        // Only the first row gets true; positions 0, 1 and 2 bind true, false, false.
        holder.bindData(data,pos==0)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: VideoListViewHolder, position: Int) {
        bindHolder(holder,position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VideoListViewHolder {
        return createHolder(viewGroup,viewType)
    }

    override fun onViewRecycled(holder: VideoListViewHolder) {
        recycleHolder(holder)
    }
}
