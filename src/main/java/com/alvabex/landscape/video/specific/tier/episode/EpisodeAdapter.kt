/*
 * Shows episode entries in a RecyclerView, each cell showing the episode's rank and its selection
 * state, and passes taps to the listener. Callers replace the whole list through updateData, which
 * rebinds every row.
 */
package com.alvabex.landscape.video.specific.tier.episode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.article.video.landscape.R

class EpisodeAdapter(private val listener: EpisodeSelectListener) :
    RecyclerView.Adapter<EpisodePanelHolder>() {
    val list: MutableList<EpisodeBean> = mutableListOf()
    /**
     * Clears and refills the adapter's own list from items; notifyDataSetChanged rebinds every row
     * because no per-item diff is computed.
     */
    fun updateData(items: List<EpisodeBean>) {
        this.list.clear()
        this.list.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodePanelHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.ih, parent, false)
        return EpisodePanelHolder(view)
    }

    override fun onBindViewHolder(holder: EpisodePanelHolder, position: Int) {
        holder.item_text.text = list[position].episode.rank.toString()
        // The view's selected state follows the bean flag, so state-based styling can mark the
        // current episode.
        holder.item_text.isSelected = list[position].isSelected
        holder.itemView.setOnClickListener {
            listener.onSelected(list[position])
        }
    }

}
