/*
 * Supplies DiffUtil with the sizes and item comparisons for two emoticon tab lists, where a null
 * list counts as empty. Items are the same entry when their packageId values match. Contents are
 * unchanged only when isSameData and hashCode both agree.
 */
package com.alvabex.feature.emoticon.customize

import androidx.recyclerview.widget.DiffUtil
import com.alvabex.feature.emoticon.model.EmoticonTabModel

class CustomizeEmoticonDiffCallback(private val oldList: List<EmoticonTabModel>?, private val newList: List<EmoticonTabModel>?) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldModel = oldList?.get(oldItemPosition)
        val newModel = newList?.get(newItemPosition)
        return oldModel?.packageId == newModel?.packageId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldModel = oldList?.get(oldItemPosition)
        val newModel = newList?.get(newItemPosition)
        // Both checks must pass, so a difference seen by only one of them still makes DiffUtil
        // treat the row as changed.
        return EmoticonTabModel.isSameData(oldModel, newModel) && oldModel?.hashCode() == newModel?.hashCode()
    }
}
