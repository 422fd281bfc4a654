/*
 * A feed item for a section title, stored under DBData and exposed through the
 * IFeedData.FeedDataBase overrides. It carries a title, id, behot time, category and a top divider
 * height that defaults to 0.5.
 */
package com.alvabex.framework.entity.feed

import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.storage.database.DBData

@DBData
class SectionTitleData : IFeedData.FeedDataBase() {
    private var title: String? = null

    private var mId: Long = 0

    private var mBehotTime: Long = 0

    private var mCategory: String? = null

    /**
     * The Double constant 0.5 is converted to 0.5f.
     */
    private var topDividerHeight: Float = TOP_DIVIDER_DEFAULT_HEIGHT.toFloat()

    companion object {
        private const val TOP_DIVIDER_DEFAULT_HEIGHT = 0.5
    }

    /**
     * The key is the id as decimal text, so an unset id gives "0".
     */
    override fun getKey(): String {
        return mId.toString()
    }

    /**
     * getCellType and getDataType return the same constant 350, and getDataType returns it boxed
     * as Any.
     */
    override fun getCellType(): Int {
        return 350
    }

    override fun getDataType(): Any {
        return 350
    }

    override fun getBehotTime(): Long {
        return mBehotTime
    }

    override fun setBehotTime(behotTime: Long) {
        mBehotTime = behotTime
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    override fun getCategory(): String? {
        return mCategory
    }

    override fun setCategory(category: String?){
        mCategory = category
    }

    fun getTopDividerHeight(): Float {
        return topDividerHeight
    }

    fun setTopDividerHeight(topDividerHeight: Float) {
        this.topDividerHeight = topDividerHeight
    }
}
