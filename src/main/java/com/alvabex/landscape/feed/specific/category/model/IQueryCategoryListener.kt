package com.alvabex.landscape.feed.specific.category.model

import com.alvabex.landscape.feed.protocol.entity.CategoryItem

/**
 * Told the category map when a load succeeds (fromRemote: it came from the server), or the error
 * when the remote request fails.
 */
interface IQueryCategoryListener {
    fun onGetCategoryListSuccess(categoryMap: Map<String, CategoryItem>?, fromRemote: Boolean)

    fun onGetCategoryListFailure(errorType: Int, errorInfo: String)
}
