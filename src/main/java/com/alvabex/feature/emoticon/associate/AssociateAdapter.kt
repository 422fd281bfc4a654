/*
 * Shows associated stickers in cells built by EmoticonItemViewHolder, each bound with auto-play
 * enabled. Clicks go to a StickerClickListener, which reads this adapter's selectCallback and
 * emoticonSelectListener at click time, so both can be assigned after binding. setData copies the
 * given list into dataList, which this adapter owns and refreshes.
 */
package com.alvabex.feature.emoticon.associate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.emoticon.protocol.EmoticonSelectCallback
import com.alvabex.emoticon.protocol.EmoticonSelectListener
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.feature.emoticon.emoticonboard.EmoticonItemViewHolder
import com.ss.android.article.video.landscape.R

class AssociateAdapter(private var context: Context) :
    RecyclerView.Adapter<EmoticonItemViewHolder>() {
    val dataList: MutableList<Any> = ArrayList()
    var emoticonSelectListener : EmoticonSelectListener? = null
    var selectCallback: EmoticonSelectCallback?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmoticonItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gt, parent, false)
        return EmoticonItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: EmoticonItemViewHolder, position: Int) {
        holder.setEnableAutoPlay(true)
        val data = dataList[position]
        // Items that are not ImSticker are neither bound nor given a click listener.
        if (data is ImSticker) {
            holder.bindData(data)
            holder.itemView.setOnClickListener(
                StickerClickListener(data, this, holder)
            )
        }
    }

    /**
     * A list of another size than the shown one triggers a full refresh. Otherwise only
     * positions 0 until data.size are reported as changed.
     */
    fun setData(data: List<Any>) {
        // Read before clear, since afterwards the size would be 0 and every call would look like a
        // size change.
        val oldSize = dataList.size
        dataList.clear()
        dataList.addAll(data)
        if (data.size != oldSize) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, data.size)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
