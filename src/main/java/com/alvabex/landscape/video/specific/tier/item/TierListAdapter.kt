/*
 * Binds a list of TierItem entries into TextIconViewHolder rows for a RecyclerView and forwards
 * row clicks to the TierListener it was given. updateData replaces the whole backing list and
 * refreshes all rows, and getItemCount, getItemViewType and onBindViewHolder then read that same
 * list by position. Every method first offers the call to the static iFixer, using its non-null
 * result or skipping the body when it returns one.
 */
package com.alvabex.landscape.video.specific.tier.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.base.utils.ThrottledClickListener
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

open class TierListAdapter(
    private val context: Context,
    private val uiListener: TierListener
) : RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        @Volatile
        private var iFixer: IFixer? = null
    }

    private val items = mutableListOf<TierItem>()

    /**
     * Returns the backing list itself, not a copy. Changes made through it skip
     * notifyDataSetChanged, so the rows show them only after the next refresh.
     */
    fun getList(): MutableList<TierItem> {
        val iFixer = iFixer
        if (iFixer != null) {
            val result = iFixer.fix("getList", "()Ljava/util/List;", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as MutableList<TierItem>
            }
        }
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val iFixer = iFixer
        if (iFixer != null) {
            val result = iFixer.fix(
                "onCreateViewHolder",
                "(Landroid/view/ViewGroup;I)Lcom/alvabex/landscape/video/specific/tier/base/ListTierHolder;",
                this,
                arrayOf(parent, viewType)
            )
            if (result != null) {
                return result.value as BaseViewHolder
            }
        }
        // viewType is not used here: every row gets the same layout and holder, even though
        // getItemViewType reports each item's type.
        return TextIconViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.ic, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val iFixer = iFixer
        if (iFixer != null) {
            if (iFixer.fix(
                    "onBindViewHolder",
                    "(Lcom/alvabex/landscape/video/specific/tier/base/ListTierHolder;I)V",
                    this,
                    arrayOf(holder, position)
                ) != null
            ) {
                return
            }
        }
        val item = items[position]
        // Each bind writes the row's position into the item, so after updateData the stored
        // position is current only once the row has been bound again.
        item.setPosition(position)
        val holderView = holder.itemView
        // A new listener is set on every bind and captures this item, so a recycled view always
        // reports the item bound to it most recently.
        holderView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                val iFixer = iFixer
                if (iFixer != null && iFixer.fix(
                        "doClick",
                        "(Landroid/view/View;)V",
                        this,
                        arrayOf(view)
                    ) != null
                ) {
                    return
                }
                uiListener.onItemClick(item)
            }
        })
        holderView.setBackgroundResource(R.drawable.vz)
        holderView.isSelected = item.isSelected
        if (holder is TextIconViewHolder) {
            // Secondary text is hidden first and shown only when the item has one, because a
            // recycled holder may still show the previous row's text.
            holder.getSecondaryText().visibility = View.GONE
            holder.getText().text = item.text
            val secondaryText = item.secondaryText
            if (secondaryText != null) {
                holder.getSecondaryText().visibility = View.VISIBLE
                holder.getSecondaryText().text = secondaryText
            }
        }
    }

    fun updateData(newItems: List<TierItem>) {
        val iFixer = iFixer
        if (iFixer == null || iFixer.fix(
                "updateData",
                "(Ljava/util/List;)V",
                this,
                arrayOf(newItems)
            ) == null
        ) {
            items.clear()
            items.addAll(newItems)
            // notifyDataSetChanged redraws every row, since no per-item differences are computed.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        val iFixer = iFixer
        if (iFixer != null) {
            val result = iFixer.fix("getItemCount", "()I", this, arrayOfNulls<Any>(0))
            if (result != null) {
                return result.value as Int
            }
        }
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val iFixer = iFixer
        if (iFixer != null) {
            val result = iFixer.fix("getItemViewType", "(I)I", this, arrayOf(position))
            if (result != null) {
                return result.value as Int
            }
        }
        return items[position].type
    }
}
