/*
 * Binds tabs from a DataProvider into a RecyclerView and keeps one selected index and a selected
 * flag, which every holder receives when bound. Calling updateSelection or changing the attached
 * RecyclerView's layout rebinds all items. A tap passes the tab and its adapter position to
 * onItemClick.
 */
package com.alvabex.commonui.view.cetegorytab.newtab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.commonui.view.cetegorytab.TabData
import com.ss.android.article.video.landscape.R

class CateTabAdapter(
    dataProvider: DataProvider,
    onItemClick: (tab: TabData, index: Int) -> Unit
) : RecyclerView.Adapter<CateTabHolder>() {

    /**
     * The holder at this position is bound as selected, and the tab here is passed to every holder
     * as the selected tab.
     */
    private var selectedIndex = 0
    private var dataProvider: DataProvider? = dataProvider
    private var onItemClick: ((tab: TabData, index: Int) -> Unit)? = onItemClick
    /**
     * This can be null, but binding treats null as true.
     */
    private var selected: Boolean? = true

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Every layout change of the attached RecyclerView rebinds all items. The listener is
     * registered only between attach and detach.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> notifyDataSetChanged() }
    private var tabListener: TabClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CateTabHolder =
        CateTabHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.da,
                parent, false
            ), tabListener
        )

    fun getOnItemClick(): ((tab: TabData, index: Int) -> Unit)? {
        return onItemClick
    }

    fun updateSelection(
        index: Int,
        selected: Boolean
    ) {
        selectedIndex = index
        this.selected = selected
        notifyDataSetChanged()
    }

    /**
     * Nothing is bound when the provider is gone or returns null for the position. The click
     * handler captures the position at bind time and reports that position.
     */
    override fun onBindViewHolder(holder: CateTabHolder, position: Int) {
        dataProvider?.getTab(position)?.also { tab ->
            val isSelectedItem = selectedIndex == position
            holder.setTabText(tab.tag)
            holder.bindTab(tab, dataProvider?.getTab(selectedIndex),isSelectedItem,selected?:true)
            holder.itemView.setOnClickListener {
                getOnItemClick()?.apply {
                    invoke(tab, position)
                }
            }
            holder.itemView.contentDescription = tab.tag
        }
    }

    override fun getItemCount(): Int = dataProvider?.getCount() ?: 0

    /**
     * The id comes from the hash of the tab's tag, so it follows the tag rather than the position,
     * and tags with equal hashes share an id.
     */
    override fun getItemId(position: Int): Long {
        return dataProvider?.getTab(position)?.tag?.hashCode()?.toLong()
            ?: super.getItemId(position)
    }

    interface DataProvider {
        fun getCount(): Int
        fun getTab(index: Int): TabData?
    }

    companion object

}
