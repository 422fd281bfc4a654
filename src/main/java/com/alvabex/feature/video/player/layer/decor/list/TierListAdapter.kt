/*
 * Recycler adapter for a menu of MenuItems. Each row is either text with an optional right icon
 * (type 1) or a left and a right icon (type 2), and the item's type picks both the layout and the
 * holder. A row height is worked out from containerWidth on the first bind and cached until
 * reset(). Row clicks are debounced and passed to onItemClick with the bound item.
 */
package com.alvabex.feature.video.player.layer.decor.list

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.UIUtils
import com.alvabex.feature.video.utils.DebouncedClickListener
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R

open class TierListAdapter : RecyclerView.Adapter<RootViewHolder>() {
    private var items: ArrayList<MenuItem> = ArrayList()

    /**
     * -1 means not yet computed; the next bind computes and caches it.
     */
    private var itemHeight: Int = -1
    private var containerWidth: Int = 0

    private var onItemClick: (MenuItem?) -> Unit = {}

    // View type 1 is a text item, any other type an icon item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RootViewHolder {
        var id = R.layout.mh
        if (viewType == 1) {
            id = R.layout.mi
        }
        val view = LayoutInflater.from(parent.context).inflate(id, parent, false)
        return when (viewType) {
            1 -> TextIconViewHolder(view)
            else -> DualIconViewHolder(view)
        }
    }

    /**
     * Forces the next bind to recompute the row height from the current width and item count.
     */
    fun reset() {
        itemHeight = -1
    }


    override fun onBindViewHolder(holder: RootViewHolder, position: Int) {
        val item = items[position]
        item.setPosition(position)
        // A new listener is set on every bind, capturing this item, so a recycled holder reports
        // the item it now shows.
        holder.root.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                onItemClick(item)
            }
        })
        if (itemHeight == -1) {
            // Example: width 1300 gives 200; with 4 items this becomes 200 × (1 + 2/6) ≈ 266. With
            // six or more items it stays width / 6.5.
            itemHeight = (containerWidth / 6.5).toInt()
            if (items.size <= 6) {
                itemHeight = (itemHeight * (1 + (6 - items.size).toFloat() / 6)).toInt()
            }
        }
        // Only the height is applied; the width is left as it is.
        UIUtils.updateLayout(holder.root, UIUtils.LAYOUT_PARAMS_KEEP, itemHeight)
        when (item.type) {
            1 -> {
                if (holder is TextIconViewHolder) {
                    holder.text.apply {
                        isSelected = item.isSelected
                        typeface =
                            if (item.isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else null
                        text = item.text
                    }
                    holder.icon.apply {
                        val res: Int = when {
                            // If either right icon is -1, the icon is hidden, and res -1 skips
                            // loading a drawable.
                            item.rightIcon == -1 || item.rightIconSelected == -1 -> {
                                this.setVisibilityGone()
                                -1
                            }
                            item.isSelected -> {
                                item.rightIconSelected
                            }
                            else -> {
                                item.rightIcon
                            }
                        }
                        // Making the icon visible again is needed because a recycled view may have
                        // been hidden by an earlier item.
                        if (res != -1) {
                            this.setVisibilityVisible()
                            setImageDrawable(XGContextCompat.getDrawable(context, res))
                        }
                    }
                }
            }
            2 -> {
                if (holder is DualIconViewHolder) {
                    holder.iconLeft.apply {
                        val res: Int =
                            if (item.isSelected) item.leftIconSelected else item.leftIcon
                        setImageDrawable(XGContextCompat.getDrawable(holder.iconRight.context, res))
                    }
                    holder.iconRight.apply {
                        val res: Int = when {
                            item.rightIcon == -1 || item.rightIconSelected == -1 -> {
                                this.setVisibilityGone()
                                -1
                            }
                            item.isSelected -> {
                                item.rightIconSelected
                            }
                            else -> {
                                item.rightIcon
                            }
                        }
                        if (res != -1) {
                            this.setVisibilityVisible()
                            setImageDrawable(XGContextCompat.getDrawable(context, res))
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item type becomes the view type, so type 1 gets the text layout and every other type
        // gets the dual-icon one.
        return items[position].type
    }

    companion object
}
