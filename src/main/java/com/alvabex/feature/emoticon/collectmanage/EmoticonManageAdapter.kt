/*
 * Drives the collected-sticker grid in normal and manage mode. setData wraps each sticker in an
 * unselected ImStickerSelectData and puts an EmoticonItemData action item at position 0.
 * getItemViewType maps that item to view type 1 and stickers to 0, and doBindViewHolder binds each
 * holder. Selection lives in the wrappers and in selectedCount, which selectItem keeps in step;
 * taps, long presses and setSelectedItem all go through it, and getSelectedData collects the
 * result.
 */
package com.alvabex.feature.emoticon.collectmanage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.alvabex.emoticon.protocol.EmoticonItemData
import com.alvabex.emoticon.protocol.EmoticonSelectCallback
import com.alvabex.emoticon.protocol.ICollectEmoticonViewModel
import com.alvabex.emoticon.protocol.ImSticker
import com.alvabex.emoticon.protocol.ImStickerSelectData
import com.alvabex.feature.emoticon.collect.EmoticonDiffCallback
import com.ss.android.article.video.landscape.R

class EmoticonManageAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True in manage mode, where select buttons show and long-press selection works.
     */
    private var managing = false
    private var items: MutableList<Any> = mutableListOf()
    private var viewModel: ICollectEmoticonViewModel? = null
    /**
     * Number of wrappers with selected true; setData resets it and only selectItem changes it.
     */
    private var selectedCount = 0
    private var actionClickListener: View.OnClickListener? = null
    private var selectCallback: EmoticonSelectCallback? = null
    private var longClickCallback: EmoticonManageLongClickCallback? = null

    /**
     * Null or empty input gives an empty list.
     */
    private fun wrapImStickerData(stickers: List<ImSticker>?): MutableList<Any> {
        val data = mutableListOf<Any>()
        stickers?.forEach {
            val selectionData = ImStickerSelectData()
            selectionData.sticker = it
            selectionData.selected = false
            data.add(selectionData)
        }
        return data
    }

    /**
     * Toggles the item at the position and reports it to the select callback. A -1 from
     * indexOfFirst, or any other out-of-range position, is ignored.
     */
    private fun selectItemWhenLongClick(position: Int) {
        if (!managing) {
            return
        }
        // Position 0 holds the action item, so only later positions can be selected.
        if (position > 0 && position < items.size) {
            val model = items[position]
            if (model is ImStickerSelectData) {
                selectItem(model)
                selectCallback?.onStickerClick(model.sticker)
            }
        }
    }

    /**
     * A true hasPayLoads means only selection state changed, so the thumbnail is not reloaded.
     * Listeners are reattached on every bind so they capture the wrapper now at this position;
     * actionClickListener is read here, so setting it later only applies after a rebind.
     */
    private fun doBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, hasPayLoads: Boolean) {
        if (holder is ActionViewHolder) {
            (items[position] as? EmoticonItemData)?.let {
                holder.bindData(it)
            }
            holder.itemView.setOnClickListener(actionClickListener)
            return
        }
        if (holder is EmoticonImageViewHolder) {
            holder.selectBtn.visibility = if (managing) View.VISIBLE else View.GONE
            val model = items[position]
            if (model is ImStickerSelectData) {
                holder.selectBtn.isSelected = model.selected
                holder.selectBtn.setOnClickListener {
                    // The button takes the opposite of the old model state before selectItem flips
                    // the model, so both end up equal.
                    holder.selectBtn.isSelected = !model.selected
                    selectItem(model)
                    getEmoticonSelectCallback()?.onStickerClick(model.sticker)
                }
                holder.itemView.setOnLongClickListener {
                    // Returning true consumes the long press even when there is no sticker or
                    // callback.
                    model.sticker?.let { getEmoticonLongClickCallback()?.onEmoticonLongClick(it) }
                    true
                }
                if (!hasPayLoads) {
                    holder.bindData(model)
                }
            }
        }
    }

    private fun selectItem(item: ImStickerSelectData) {
        // Example: with a count of 2, tapping an unselected item gives 3 and selected true;
        // tapping it again returns the count to 2.
        selectedCount += if (item.selected) -1 else 1
        item.selected = !item.selected
    }

    /** Selects the long-pressed sticker as a long press on its cell does in manage mode. */
    fun setSelectedItem(sticker: ImSticker) {
        val position = items.indexOfFirst { it is ImStickerSelectData && it.sticker == sticker }
        selectItemWhenLongClick(position)
        // The payload rebind refreshes the select button without reloading the image; for position
        // 0 or -1 nothing is posted.
        if (position > 0) notifyItemChanged(position, "select")
    }

    fun setActionClickListener(listener: View.OnClickListener?) {
        actionClickListener = listener
    }

    fun setViewModel(viewModel: ICollectEmoticonViewModel?) {
        this.viewModel = viewModel
    }

    fun setEmoticonSelectCallback(callback: EmoticonSelectCallback?) {
        selectCallback = callback
    }

    fun setEmoticonLongClickCallback(callback: EmoticonManageLongClickCallback?) {
        longClickCallback = callback
    }

    /**
     * longClickPosition is used only when the mode changes; the default -1 selects nothing.
     */
    fun setData(data: List<ImSticker>, manage: Boolean, longClickPosition: Int = -1) {
        val wrapData = wrapImStickerData(data).apply { add(0, EmoticonItemData(R.drawable.yp, "添加表情")) }
        // Selection starts over because every new wrapper is unselected.
        selectedCount = 0
        if (managing == manage) {
            // The diff has to run against the old items before they are replaced; the true flag
            // turns on move detection.
            val result = DiffUtil.calculateDiff(EmoticonDiffCallback(items, wrapData), true)
            result.dispatchUpdatesTo(this)
            items.clear()
            items.addAll(wrapData)
            // Rebind every cell with a payload so listeners hold the new wrappers without reloading images.
            notifyItemRangeChanged(0, items.size, "select")
        } else {
            managing = manage
            items.clear()
            items.addAll(wrapData)
            // On a mode switch every cell is rebound with a non-empty payload, so select buttons
            // appear or hide without thumbnails reloading. The long-click selection runs after
            // managing is updated, because selectItemWhenLongClick returns early outside manage
            // mode.
            mutableListOf<Any>().apply {
                add(true)
                selectItemWhenLongClick(longClickPosition)
                notifyItemRangeChanged(0, items.size, this)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // View type 1 is the action item, 0 a sticker.
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is EmoticonItemData) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        doBindViewHolder(holder, position, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        doBindViewHolder(holder, position, payloads.isNotEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ActionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gy, parent, false))
        } else {
            EmoticonImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.h0, parent, false))
        }
    }

    fun isManaging(): Boolean {
        return managing
    }

    fun getViewModel(): ICollectEmoticonViewModel? {
        return viewModel
    }

    fun getSelectedCount(): Int = selectedCount

    fun getEmoticonSelectCallback(): EmoticonSelectCallback? = selectCallback

    fun getEmoticonLongClickCallback(): EmoticonManageLongClickCallback? = longClickCallback

    /**
     * Walks items in order, so the result follows grid order; wrappers with a null sticker are
     * skipped.
     */
    fun getSelectedData(): List<ImSticker> {
        val selectedData = mutableListOf<ImSticker>()
        items.forEach {
            if (it is ImStickerSelectData && it.selected) {
                it.sticker?.let { data ->
                    selectedData.add(data)
                }
            }
        }
        return selectedData
    }
}
