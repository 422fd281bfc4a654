/*
 * Supplies an alphabetically sectioned list of area codes to a SectionAdapter. setData replaces
 * the backing list and notifies the view. buildSections walks that list and groups consecutive
 * entries into headed sections. The row and header methods bind views through holders kept in each
 * view's tag. Row taps are reported to the registered listener as the row's position in the
 * backing list.
 */
package com.alvabex.account.area

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.StringUtils
import com.alvabex.commonui.view.SectionAdapter
import com.ss.android.article.video.landscape.R

class AreaCodeListAdapter(context: Context) : SectionAdapter<String>(context) {
    /**
     * Receives the list position of a tapped row; while it is null, taps do nothing.
     */
    private var itemClickListener: (Function1<Int, Unit>)? = null
    private val items = mutableListOf<AreaCodeItem>()
    private val inflater = LayoutInflater.from(context)

    /**
     * Reads the holder that newHeaderView stored in the tag, so header views must come from that
     * method.
     */
    override fun bindHeaderView(isTop: Boolean, sectionIndex: Int, section: View, item: String?) {
        val h = section.tag as SectionViewHolder
        h.tvLetter!!.text = item
    }

    override fun newHeaderView(context: Context?, parent: ViewGroup?): View {
        val sectionView = inflater.inflate(R.layout.cq, parent, false)
        val h = SectionViewHolder()
        h.tvLetter = sectionView.findViewById(R.id.ag1)
        sectionView.tag = h
        return sectionView
    }

    /**
     * Reuses convertView and its stored holder when one is given. The click listener is set again
     * on every bind, so a recycled row reports its current position rather than the one it was
     * first built for.
     */
    override fun getItemView(position: Int, convertView: View?, parent: ViewGroup?, sticky: Boolean, alternative: Boolean): View? {
        val itemView: View
        val holder: ItemViewHolder
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.cp, parent, false)
            holder = ItemViewHolder(itemView)
            itemView.tag = holder
        } else {
            itemView = convertView
            holder = itemView.tag as ItemViewHolder
        }
        val item = items[position]
        holder.tvName?.text = item.name
        holder.tvCode?.text = itemView.context?.getString(R.string.k9, item.code)
        holder.rlItem!!.setOnClickListener {
            itemClickListener?.invoke(position)
        }
        return itemView
    }

    /**
     * Returns null for any position outside the list instead of throwing.
     */
    override fun getRawItem(position: Int): Any? {
        return if (position < 0 || position >= items.size) {
            null
        } else items[position]
    }

    override fun getRawCount(): Int {
        return items.size
    }

    /**
     * Type 1 items are counted into a section headed by the default string until the first type 0
     * item closes it. After that, a new section opens whenever the first character of an item's
     * initial changes. For types 1, 1, 0 with initial A, then 0 with initial B, this adds (2,
     * default), (1, A), (1, B).
     */
    override fun buildSections() {
        if (items.size <= 0) return

        val size = items.size
        val defaultSection = context?.getString(R.string.on)
        var section = defaultSection
        var count = 0
        for (pos in 0 until size) {
            val item = items[pos]
            if (item.type == 1) {
                count++
                if (pos == size - 1) addSection(count, section)
                continue
            } else if (item.type == 0) {
                if (section == defaultSection) {
                    if (count > 0) {
                        addSection(count, section)
                        count = 0
                    }
                    section = "A"
                }
            }

            // Stops the whole walk, so this item and every later item get no section.
            if (StringUtils.isEmpty(item.initial)) return

            val c = item.initial!![0]

            val letter = c.toString()
            if (StringUtils.isEmpty(section) || section == letter) {
                count++
                if (pos == size - 1 && count > 0) addSection(count, section)
                continue
            }
            if (count > 0) {
                addSection(count, section)
                count = 0
            }
            section = letter
            count++
            if (pos == size - 1) addSection(count, section)
        }
    }

    /**
     * Returns the live backing list, and changes made through it do not call notifyDataSetChanged.
     */
    fun getData() = items

    fun setData(list: List<AreaCodeItem>) {
        items.clear()
        if (list.isNotEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    private class ItemViewHolder(itemView: View) {
        val tvName: TextView?
        val tvCode: TextView?
        val rlItem: RelativeLayout?
        val divider: View?

        init {
            tvName = itemView.findViewById(R.id.afh)
            tvCode = itemView.findViewById(R.id.afg)
            rlItem = itemView.findViewById(R.id.a8a)
            divider = itemView.findViewById(R.id.divider)
        }
    }

    private class SectionViewHolder {
        var tvLetter: TextView? = null
    }
}
