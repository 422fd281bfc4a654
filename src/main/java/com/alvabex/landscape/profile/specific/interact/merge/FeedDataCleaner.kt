/*
 * Filters the new page of feed items before it is merged with the items already loaded.
 * getCleanList keeps only CellRef items with a positive group id, drops repeats within the new
 * list, and drops any item whose group id already appears in the old list. Old items are never
 * part of the result. An empty new list gives an empty list, and an empty old list gives the new
 * list with only its own repeats removed.
 */
package com.alvabex.landscape.profile.specific.interact.merge

import com.bytedance.common.utility.collection.CollectionUtils
import com.alvabex.base.model.CellRef
import com.alvabex.framework.entity.common.IFeedData

object FeedDataCleaner {
    private fun washData(list: List<IFeedData>): List<IFeedData> {
        if (CollectionUtils.isEmpty(list)) return list
        // The map works only as a set of seen ids, and the first occurrence wins. For example,
        // [A(5), B(5), C(0)] gives [A].
        val map: MutableMap<Long, IFeedData> = HashMap()
        val result: MutableList<IFeedData> = ArrayList()
        for (data in list) {
            if (data !is CellRef) continue
            val groupId = data.article.mGroupId
            if (groupId <= 0) continue
            if (!map.containsKey(groupId)) {
                map[groupId] = data
                result.add(data)
            }
        }
        return result
    }

    @JvmStatic
    fun getCleanList(oldData: List<IFeedData>, newData: List<IFeedData>,): List<IFeedData>{
        val cleanData: MutableList<IFeedData> = ArrayList()
        if (CollectionUtils.isEmpty(newData)) {
            return cleanData
        }
        if (CollectionUtils.isEmpty(oldData)){
            return washData(newData)
        }
        return washData(oldData, newData)
    }

    private fun washData(list: List<IFeedData>, list1: List<IFeedData>): List<IFeedData> {
        // getCleanList has already checked both lists, so this guard would only pass list1 through
        // unfiltered if reached another way.
        if (CollectionUtils.isEmpty(list) || CollectionUtils.isEmpty(list1)) {
            return list1
        }
        val map: MutableMap<Long, IFeedData> = HashMap()
        val result: MutableList<IFeedData> = ArrayList()
        for (data in list) {
            if (data !is CellRef) continue
            val groupId = data.article.mGroupId
            if (groupId <= 0) continue
            // The old list only seeds the set of seen ids.
            map[groupId] = data
        }
        for (data in list1) {
            if (data !is CellRef) continue
            val groupId = data.article.mGroupId
            if (groupId <= 0) continue
            // For example, old [X(7)] and new [Y(7), Z(8), W(8)] give [Z].
            if (!map.containsKey(groupId)) {
                map[groupId] = data
                result.add(data)
            }
        }
        return result
    }
}
