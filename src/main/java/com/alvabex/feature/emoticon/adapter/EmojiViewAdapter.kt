/*
 * Feeds a grid RecyclerView of emoji, optionally preceded by a recent-used section. setData
 * flattens both lists into emojiList, where null entries stand for title rows and blank padding
 * cells, and getItemViewType marks the two title positions so the span lookup installed in
 * onAttachedToRecyclerView stretches them across a full row. Binding turns each non-null entry
 * into a clickable cell that reports its section to the listener and, when the view model says the
 * data is not remote, pushes the emoji into EmojiManager's recent cache. Emoji holders also fade
 * themselves as a delete button scrolls over them.
 */
package com.alvabex.feature.emoticon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.feature.emoticon.manager.EmojiManager
import com.alvabex.feature.emoticon.model.EmojiModel
import com.alvabex.feature.emoticon.view.ICommonEmojiViewModel
import com.alvabex.utility.getToColor
import com.ss.android.article.video.landscape.R

/**
 * numOfEmojiPerRow should equal the GridLayoutManager span count, because the recent section is
 * padded to exactly that many cells and title rows take that many spans.
 */
class EmojiViewAdapter(private val context: Context,
    private val numOfEmojiPerRow: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun setOnEmojiItemClickListener(listener: OnEmojiClickListener) {
        this.listener = listener
    }

    private var listener: OnEmojiClickListener? = null
    private var titleEnabled: Boolean = false
    private var darkStyle: Boolean = false
    /**
     * Flat backing list in display order; null marks either a title or an empty padding cell, and
     * only the view type tells them apart.
     */
    private val emojiList: MutableList<EmojiModel?> = mutableListOf()

    private var viewModel: ICommonEmojiViewModel? = null
    fun getViewModel(): ICommonEmojiViewModel? {
        return viewModel
    }

    fun setViewModel(viewModel: ICommonEmojiViewModel?) {
        this.viewModel = viewModel
    }

    /**
     * With numOfEmojiPerRow 8 and 3 recent emoji the list becomes: null title at 0, the 3 recent
     * at 1..3, null padding at 4..8, null title at 9, then allModelList from 10. Recent entries
     * past the first 8 are dropped, and a null or empty recent list skips the whole section.
     */
    fun setData(emojiRecentUsedList: List<EmojiModel>?, allModelList: List<EmojiModel>) {
        this.emojiList.clear()
        if (emojiRecentUsedList != null && emojiRecentUsedList.isNotEmpty()) {
            titleEnabled = true
            this.emojiList.add(null)

            for (i in 0 until numOfEmojiPerRow) {
                if (i < emojiRecentUsedList.size) {
                    this.emojiList.add(emojiRecentUsedList[i])
                } else {
                    this.emojiList.add(null)
                }
            }

            this.emojiList.add(null)
        } else {
            titleEnabled = false
        }
        this.emojiList.addAll(allModelList)
        // A full refresh is used because every position shifts when the recent section appears or
        // disappears.
        notifyDataSetChanged()
    }

    fun enableDarkStyle(enable: Boolean) {
        this.darkStyle = enable
        // Title colors depend on darkStyle, so every bound item is rebound.
        notifyDataSetChanged()
    }

    fun hasTitle(): Boolean {
        return titleEnabled
    }

    fun getNumOfEmojiPerRow(): Int {
        return numOfEmojiPerRow
    }

    override fun getItemCount(): Int {
        return emojiList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 and numOfEmojiPerRow + 1 are title rows only while the recent section
        // exists; padding nulls are type 0 and bind as empty emoji cells.
        return if (titleEnabled &&
            (position == 0 || position == numOfEmojiPerRow + 1)
        ) {
            1
        } else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {

            // Title rows take numOfEmojiPerRow spans so each sits alone on its row; with any other
            // layout manager no lookup is installed.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == 1) {
                        getNumOfEmojiPerRow()
                    } else {
                        1
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmojiViewHolder) {
            // Resets the fade applied by onScroll, since holders are recycled across positions.
            holder.emojiImageView.alpha = 1.0f
            val emojiModel = emojiList.getOrNull(position)
            // A null at a type-0 position is a padding cell of the recent row: shown empty and not
            // clickable.
            if (emojiModel == null) {
                holder.emojiImageView.setImageDrawable(null)
                holder.itemView.setOnClickListener(null)
                holder.itemView.isClickable = false
            } else {
                holder.emojiImageView.setImageDrawable(
                    emojiModel.getDrawable(
                        holder.emojiImageView.context
                    )
                )
                holder.itemView.isClickable = true
                // position is captured at bind time, so the reported section is correct only while
                // the list is unchanged; setData triggers a rebind through notifyDataSetChanged.
                holder.itemView.setOnClickListener {
                    // Positions 1..numOfEmojiPerRow are the recent row; with 8 per row, position 5
                    // reports "recent" and position 10 reports "all".
                    if (!titleEnabled || position <= 0 || position > getNumOfEmojiPerRow()) {
                        listener?.onEmojiClick("all", emojiModel)
                    } else {
                        listener?.onEmojiClick("recent", emojiModel)
                    }

                    // Only a view model that returns false updates the cache; with no view model
                    // the safe call yields null, which is not false, so nothing is recorded.
                    if (getViewModel()?.isDataSoureFromRemote() == false) {
                        EmojiManager.getInstance().updateRecentUsedEmojiCache(emojiModel)
                    }
                }
                holder.itemView.contentDescription = emojiModel.value
            }
        } else if (holder is TitleViewHolder) {
            // Position 0 is the recent section's title; the other title position, numOfEmojiPerRow
            // + 1, heads the full list.
            holder.tvTitle.text = if (position == 0) {
                context.getString(R.string.ru)
            } else {
                context.getString(R.string.rs)
            }
            holder.tvTitle.setTextColor(if (darkStyle) R.color.l8.getToColor() else R.color.c.getToColor())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // viewType 1 from getItemViewType gets the title layout, everything else the emoji cell
        // layout.
        viewHolder = if (viewType == 1) {
            TitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.h5, parent, false)
            )
        } else {
            EmojiViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.h4, parent, false)
            )
        }
        return viewHolder
    }

    class EmojiViewHolder(view: View) : RecyclerView.ViewHolder(view),
        com.alvabex.feature.emoticon.view.EmojiViewHolder {
        val emojiImageView: ImageView = view.findViewById(R.id.wl)
        private val emojiView: View = view.findViewById(R.id.aju)

        // How much of view2's upper or lower half lies across view1's vertical bounds (0..1)
        private fun isViewOverlapping(view1: View, view2: View): Float {
            val view1Location = IntArray(2)
            val view2Location = IntArray(2)

            view1.getLocationOnScreen(view1Location)
            view2.getLocationOnScreen(view2Location)

            // Screen coordinates let the two views sit in different parents; view2 lying wholly
            // left of view1 counts as no overlap.
            if (view2Location[0] + view2.width < view1Location[0]) {
                return 0f
            }

            val view1Top = view1Location[1]
            val view1Bottom = view1Top + view1.height
            val view2Top = view2Location[1]
            val view2Bottom = view2Top + view2.height
            // Half of view2's height by integer division; both partial ratios are measured against
            // it.
            val viewHeight = view2.height / 2

            // Any view2 reaching below view1's bottom counts as fully covered.
            if (view2Bottom > view1Bottom) {
                return 1f
            }

            var ratio = 0f
            if (view2Top <= view1Top && view2Bottom >= view1Top ||
                view2Top <= view1Bottom && view2Bottom >= view1Bottom ||
                view2Top >= view1Top && view2Bottom <= view1Bottom
            ) {
                val view2Middle = view2Top + viewHeight
                // Example: view1Top 100, view2Top 70, height 40, so half is 20, middle 90 and
                // bottom 110; the middle is above view1Top, giving (110 - 100) / 20 = 0.5.
                ratio = if (view2Middle <= view1Top && view2Bottom >= view1Top) {
                    (view2Bottom - view1Top).toFloat() / viewHeight
                } else if (view2Top <= view1Bottom && view2Middle >= view1Bottom) {
                    (view1Bottom - view2Top).toFloat() / viewHeight
                } else {
                    // Overlap that fits neither half-edge case, such as view2 lying inside view1,
                    // counts as full.
                    return 1f
                }
            }
            return ratio
        }

        override fun onScroll(deleteBtn: View) {
            val overlapRatio = isViewOverlapping(deleteBtn, emojiView)
            if (overlapRatio > 0f) {
                // A ratio of 0.25 gives alpha 0.75; a ratio of 1 makes the emoji invisible.
                emojiImageView.alpha = 1.0f * (1 - overlapRatio)
            } else {
                emojiImageView.alpha = 1.0f
            }
        }
    }

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.an8)
    }

    interface OnEmojiClickListener {
        /**
         * type is "all" or "recent", as chosen in onBindViewHolder from the bound position.
         */
        fun onEmojiClick(type: String, emoji: EmojiModel)
    }
}
