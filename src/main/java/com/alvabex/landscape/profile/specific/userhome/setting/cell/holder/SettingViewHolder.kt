/*
 * Base for setting-row holders: bind receives a SettingItem plus whether the row is at the top or
 * bottom, and recycle must undo whatever bind applied.
 */
package com.alvabex.landscape.profile.specific.userhome.setting.cell.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem

abstract class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * 在此处绑定数据
     */
    abstract fun bind(item: SettingItem, isTop: Boolean, isBottom: Boolean)

    /**
     * 在此处清楚数据状态
     */
    abstract fun recycle()
}
