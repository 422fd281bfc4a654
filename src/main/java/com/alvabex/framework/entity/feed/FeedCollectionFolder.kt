/*
 * Wraps a CollectionFolderData as a feed item with cell and data type 355. It also tracks the
 * item's hot time and category. The item's key is derived from the wrapped folder's id.
 */
package com.alvabex.framework.entity.feed

import com.alvabex.framework.entity.collection.CollectionFolderData
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.storage.database.DBData

@DBData
class FeedCollectionFolder : IFeedData.FeedDataBase() {
    private var folderData: CollectionFolderData? = null
    private var mBehotTime: Long = 0
    private var mCategory: String? = null
    private var mId: Long = 0

    override fun getBehotTime(): Long {
        return mBehotTime
    }

    override fun getCategory(): String? {
        return mCategory
    }

    override fun getCellType(): Int {
        return 355
    }

    override fun getDataType(): Any {
        return 355
    }

    fun getFolderData(): CollectionFolderData? {
        return folderData
    }

    /**
     * The key is the folder id as text: id 42 gives "42", and no folder gives "0".
     */
    override fun getKey(): String {
        return mId.toString()
    }

    override fun setBehotTime(behotTime: Long) {
        mBehotTime = behotTime
    }

    override fun setCategory(category: String?) {
        mCategory = category
    }

    fun setFolderData(folderData: CollectionFolderData?) {
        this.folderData = folderData
        // mId is refreshed on every assignment, so getKey follows the current folder, and passing
        // null resets it to 0.
        mId = folderData?.id ?: 0
    }

    companion object
}
