/*
 * Singleton that owns the category model, listens to it, and turns each delivered map into a list
 * for a single callback. preloadCategoryData creates and subscribes the model once.
 * requestCategoryList either triggers that setup, asks for a refresh, or replays the current map.
 * The last list, and whether it came from the network, are kept for later reads.
 */
package com.alvabex.landscape.feed.specific.category.model

import com.alvabex.landscape.feed.protocol.FeedCategory
import com.alvabex.landscape.feed.protocol.entity.CategoryItem

internal object CategoryListManager : IQueryCategoryListener {

    lateinit var categoryMgr: FeedCategoryModel
    private var categoryListModel: List<CategoryItem>? = null
    private var dataLoadedListener: ((List<CategoryItem>?) -> Unit)? = null
    var dataHasFetchFromRemote = false
        private set

    var defaultChannel: String = FeedCategory.instance.categoryRecommend
        private set

    fun getCategoryListModel(): List<CategoryItem>? {
        return categoryListModel
    }

    override fun onGetCategoryListFailure(errorType: Int, errorInfo: String) {
        dataLoadedListener?.invoke(null)
    }

    fun setCategoryListModel(categoryListModel: List<CategoryItem>?) {
        this.categoryListModel = categoryListModel
    }
    override fun onGetCategoryListSuccess(categoryMap: Map<String, CategoryItem>?, fromRemote: Boolean) {
        dataHasFetchFromRemote = fromRemote
        val list = arrayListOf<CategoryItem>()
        categoryMap?.entries?.forEach {
            val item = it.value
            // Items without a key get one built from the title's hash, and the item is changed in
            // place. A null title gives xg_category_null.
            if (item.key.isNullOrBlank()) {
                item.key = "xg_category_${item.title?.hashCode()}"
            }
            list.add(item)
        }

        //可能会更新
        defaultChannel = FeedCategory.instance.categoryRecommend
        categoryListModel = list
        dataLoadedListener?.invoke(categoryListModel)

    }

    fun setDataLoadedListener(listener: ((categories: List<CategoryItem>?) -> Unit)?) {
        this.dataLoadedListener = listener
    }
    /**
     * The first call only creates the model. Without refresh, an empty or null map produces no
     * callback.
     */
    fun requestCategoryList(isRefresh: Boolean = false) {
        if (!::categoryMgr.isInitialized) {
            preloadCategoryData()
            return
        }
        if (isRefresh) {
            categoryMgr.tryRefresh()
            return
        }

        val map = categoryMgr.getUpdatedCategoryMap()
        if (!map.isNullOrEmpty()) {
            onGetCategoryListSuccess(map, false)
        }
    }

    fun preloadCategoryData() {
        if (!::categoryMgr.isInitialized) {
            categoryMgr = FeedCategoryModel()
            categoryMgr.addWeakClient(this)
        }
    }
}
