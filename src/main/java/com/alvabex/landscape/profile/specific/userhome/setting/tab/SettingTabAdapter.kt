/*
 * Keeps setting rows in a LinkedList and serves them to a RecyclerView. The constructor seeds the
 * list through addItems. Both addItems and removeItems end in checkTitle, which keeps an optional
 * first title at the front only while some TitleSettingItem is listed. getItemViewType sorts items
 * into three view types by class, createHolder inflates the matching holder, and bindHolder passes
 * the item with first-row and last-row flags. The RecyclerView overrides only cast and delegate to
 * these methods.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.landscape.profile.specific.userhome.setting.cell.holder.SettingItemViewHolder
import com.alvabex.landscape.profile.specific.userhome.setting.cell.holder.SettingViewHolder
import com.alvabex.landscape.profile.specific.userhome.setting.cell.holder.SwitchViewHolder
import com.alvabex.landscape.profile.specific.userhome.setting.cell.holder.VersionViewHolder
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.ArrowItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SwitchSettingItem
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.TitleSettingItem
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import java.util.LinkedList

class SettingTabAdapter(items: ArrayList<SettingItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemList = LinkedList<SettingItem>()
    /**
     * Stays null until setFirstTitle is called. The constructor's addItems runs before any caller
     * can set it, so the title first appears only after a later addItems or removeItems.
     */
    private var firstTitleItem: SettingItem? = null

    init {
        addItems(items, 0)
    }

    /**
     * Runs after every list change. Neither this method nor addItems or removeItems calls a notify
     * method, so a RecyclerView sees the new contents only once the caller notifies it.
     */
    private fun checkTitle() {
        val fix = __fixer_ly06__?.fix(
            "checkTitle", "()V", this, arrayOf<Any>()
        )
        if (fix != null) {
            return
        }
        // With no first title set, the list is left as is. While any TitleSettingItem is in the
        // list, the first title is inserted at the front unless it is already present. Once none
        // remain, it is removed.
        firstTitleItem?.let {
            if (itemList.any { item -> item is TitleSettingItem }) {
                // contains compares by equals, so an equal item anywhere in the list counts as
                // present. The title is inserted at index 0, but it is never moved there if it
                // already sits elsewhere.
                if (!itemList.contains(it)) itemList.add(0, it)
            } else {
                itemList.remove(it)
            }
        }
    }

    /**
     * Walks the positions through getItemViewType and returns the first one of TYPE_ARROW, or -1
     * if there is none. For example, [title, switch, arrow, arrow] returns 2.
     */
    fun findReleaseItemIndex(): Int {
        val fix = __fixer_ly06__?.fix(
            "findReleaseItemIndex", "()I", this, arrayOf<Any>()
        )
        if (fix != null) return fix.value as Int
        for (i in 0 until itemList.size) {
            if (getItemViewType(i) == TYPE_ARROW) {
                return i
            }
        }
        return -1
    }

    fun createHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val fix = __fixer_ly06__?.fix(
            "onCreateViewHolder",
            "(Landroid/view/ViewGroup;I)Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/BaseSettingHolder;",
            this,
            arrayOf(parent, viewType)
        )
        if (fix != null) return fix.value as SettingViewHolder
        return when (viewType) {
            TYPE_SWITCH -> SwitchViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.ly, parent, false)
            )

            TYPE_ARROW -> VersionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.lu, parent, false)
            )

            else -> SettingItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.lw, parent, false)
            )
        }
    }

    fun recycleHolder(holder: SettingViewHolder) {
        val fix = __fixer_ly06__?.fix(
            "onViewRecycled",
            "(Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/BaseSettingHolder;)V",
            this,
            arrayOf(holder)
        )
        if (fix != null) {
            return
        }
        holder.recycle()
    }

    fun bindHolder(holder: SettingViewHolder, position: Int) {
        val fix = __fixer_ly06__?.fix(
            "onBindViewHolder",
            "(Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/holder/BaseSettingHolder;I)V",
            this,
            arrayOf(holder, position)
        )
        if (fix != null) return
        // The flags mark the first and last rows. In a 5-item list, position 0 gets (true, false)
        // and position 4 gets (false, true); a single row gets both true.
        holder.bind(
            itemList[position],
            position == 0,
            position == itemList.size - 1
        )
    }

    /**
     * Only stores the item; the next addItems or removeItems applies it through checkTitle.
     * Setting null makes checkTitle skip the list, so a title inserted earlier stays in place.
     */
    fun setFirstTitle(item: SettingItem?) {
        val fix = __fixer_ly06__?.fix(
            "setFirstTitle",
            "(Lcom/alvabex/landscape/profile/specific/userhome/setting/cell/item/BaseSettingItem;)V",
            this,
            arrayOf(item)
        )
        if (fix != null) return
        firstTitleItem = item
    }

    fun removeItems(newList: ArrayList<SettingItem>) {
        val fix = __fixer_ly06__?.fix(
            "removeItems", "(Ljava/util/ArrayList;)V", this, arrayOf(newList)
        )
        if (fix != null) return
        // removeAll drops every element equal to one in newList. If the first title is removed
        // this way, checkTitle puts it back while any TitleSettingItem remains.
        itemList.removeAll(newList)
        checkTitle()
    }

    fun addItems(newList: ArrayList<SettingItem>, index: Int) {
        val fix = __fixer_ly06__?.fix(
            "addItems", "(Ljava/util/ArrayList;I)V", this, arrayOf(newList, index)
        )
        if (fix != null) return
        var currentIndex = index
        // A negative index appends the new items at the end.
        if (currentIndex < 0) currentIndex = itemList.size
        // Items go in before checkTitle runs, so inserting at 0 places them ahead of a title
        // already at the front. An index above the size throws IndexOutOfBoundsException.
        itemList.addAll(currentIndex, newList)
        checkTitle()
    }

    override fun getItemCount(): Int {
        val fix = __fixer_ly06__?.fix(
            "getItemCount", "()I", this, arrayOf<Any>()
        )
        return if (fix != null) fix.value as Int else itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        val fix = __fixer_ly06__?.fix(
            "getItemViewType", "(I)I", this, arrayOf(position)
        )
        // ArrowItem is tested before SwitchSettingItem, so an item matching both gets TYPE_ARROW.
        // All others, TitleSettingItem included, get TYPE_ITEM.
        return if (fix != null) fix.value as Int else (itemList[position] as? ArrowItem)?.let {
            TYPE_ARROW
        } ?: (itemList[position] as? SwitchSettingItem)?.let {
            TYPE_SWITCH
        } ?: TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as SettingViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleHolder(holder as SettingViewHolder)
    }

    companion object {
        /**
         * Shared by all adapter instances. When it is set and its fix call returns non-null, each
         * method uses that result or returns early instead of running its own body.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        private const val TYPE_ITEM = 0
        private const val TYPE_SWITCH = 1
        private const val TYPE_ARROW = 2
    }
}
