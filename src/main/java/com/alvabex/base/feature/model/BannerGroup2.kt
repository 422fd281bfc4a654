/*
 * Feed item that holds a group of BannerBall2 entries, is annotated with DBData and answers the
 * IFeedData contract. It reports the fixed cell type 337 and data type 41, and it ignores dislike
 * and item-ref updates.
 */
package com.alvabex.base.feature.model

import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.framework.entity.feed.Article
import com.alvabex.storage.database.DBData

@DBData
class BannerGroup2(mGroupId: String?): IFeedData {

    private var mBehotTime: Long = 0
    private var mGroupId: String? = mGroupId
    private var mCategory: String? = null
    private var mCellType: Int = 0


    val groupId: String?
        get() = mGroupId

    val data: List<BannerBall2> = ArrayList()

    override fun getBehotTime(): Long {
        return mBehotTime

    }

    override fun getCategory(): String? {
        return mCategory
    }

    override fun getCellType(): Int {
        return 337
    }

    override fun dislike(): Boolean {
        return false
    }

    /**
     * Collects the article of each ball that has a videoCellRef; balls without one are skipped, so
     * the list can be shorter than data.
     */
    override fun getArticles(): MutableList<Article> {
        var articles: MutableList<Article> = ArrayList()
        for (ball in data) {
            ball.videoCellRef?.let { articles.add(it.article) }
        }
        return articles
    }

    override fun setBehotTime(behotTime: Long) {
        mBehotTime = behotTime
    }

    override fun setCategory(category: String) {
        mCategory = category
    }

    override fun setDislike(dislike: Boolean) {
    }

    override fun updateItemRefFields(data: IFeedData) {
    }

    override fun getDataType(): Any {
        return 41
    }

    /**
     * The key joins the group id and the category, e.g. "g1-news"; a null on either side appears
     * as the text null.
     */
    override fun getKey(): String {
        return "$mGroupId-${mCategory}"
    }

    companion object
}
