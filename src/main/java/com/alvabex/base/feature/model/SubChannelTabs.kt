/*
 * Feed item carrying an ordered list of sub-channel tabs, plus pos, offset and selectPos, which
 * are marked transient. Apart from its fixed IFeedData answers (cell type 335, data type 42, no
 * articles), it compares its tab list with another instance by tabCategory. isEqualed checks
 * equality in order, addedCategorys and missedCategorys give the one-way differences, and
 * containCategory and indexOfCategory look up a single category.
 */
package com.alvabex.base.feature.model

import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.entity.feed.Article
import com.alvabex.storage.database.DBData

@DBData
class SubChannelTabs(mGroupId: String?) : IFeedData{

    private var mBehotTime: Long = 0
    private var mGroupId: String? = mGroupId
    private var mCategory: String? = null
    private var mCellType: Int = 0

    @Transient
    var pos = 0
    @Transient
    var offset = 0

    @Transient
    var selectPos = 0

    val groupId: String?
        get() = mGroupId

    val data: List<SubCahnnelTab> = ArrayList()

    override fun getBehotTime(): Long {
        return mBehotTime

    }

    override fun getCategory(): String? {
        return mCategory
    }

    override fun getCellType(): Int {
        return 335
    }

    override fun dislike(): Boolean {
        return false
    }

    override fun getArticles(): MutableList<Article>? {
        return null
    }

    override fun setBehotTime(behotTime: Long) {
        mBehotTime = behotTime
    }

    override fun setCategory(category: String) {
        mCategory = category
    }

    override fun updateItemRefFields(data: IFeedData) {
    }

    override fun getDataType(): Any {
        return 42
    }

    override fun getKey(): String {
        return "$mGroupId-${mCategory}"
    }

    /**
     * Returns true only when both lists have the same size and an equal tabCategory at every
     * index, so the same categories in a different order count as unequal; a null argument gives
     * false.
     */
    fun isEqualed(tabs: SubChannelTabs?): Boolean {
        if (tabs == null) return false
        var isEqualed = true
        if (tabs.data.size != data.size) return false
        for (i in 0 until data.size) {
            if(!tabs.data[i].tabCategory.equals(data[i].tabCategory)) {
                isEqualed = false
                break
            }
        }
        return isEqualed
    }

    /**
     * Returns the categories present in tabs but not in this list, in the order they appear in
     * tabs. For example, old [a,b] and new [b,c] give [c], and a null tabs yields an empty list.
     */
    fun addedCategorys(tabs: SubChannelTabs?): List<String?> {
        var oldCategorys: MutableList<String?> = ArrayList()
        var newCategorys: MutableList<String?> = ArrayList()
        for (tab in data) oldCategorys.add(tab.tabCategory)
        for (tab in tabs?.data?: ArrayList()) newCategorys.add(tab.tabCategory)
        var addedCategorys: MutableList<String?> = ArrayList()
        newCategorys.forEach { newCategory ->
            if(!oldCategorys.contains(newCategory)) {
                addedCategorys.add(newCategory)
            }
        }
        return addedCategorys
    }

    /**
     * Works the other way round from addedCategorys: old [a,b] and new [b,c] give [a], and a null
     * tabs makes every current category missing.
     */
    fun missedCategorys(tabs: SubChannelTabs?): List<String?> {
        var oldCategorys: MutableList<String?> = ArrayList()
        var newCategorys: MutableList<String?> = ArrayList()
        for (tab in data) oldCategorys.add(tab.tabCategory)
        for (tab in tabs?.data?: ArrayList()) newCategorys.add(tab.tabCategory)
        var missedCategorys: MutableList<String?> = ArrayList()
        oldCategorys.forEach { oldCategory ->
            if(!newCategorys.contains(oldCategory)) {
                missedCategorys.add(oldCategory)
            }
        }
        return missedCategorys
    }

    fun containCategory(category: String): Boolean {
        for (tab in data) {
            if (tab.tabCategory.equals(category)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the index of the first tab with this category, or -1 when none matches.
     */
    fun indexOfCategory(category: String): Int {
        for (i in 0 until data.size) {
            if (data[i].tabCategory.equals(category)) {
                return i
            }
        }
        return -1
    }

    override fun setDislike(dislike: Boolean) {
    }

    companion object
}
