/*
 * Loads the feed category list, either from a JSON string cached in shared preferences or from a
 * remote API, and turns it into a category map. loadLocalCategoryMap parses the cache
 * synchronously; it falls back to defaultCategoryMap and flags a remote refresh when the cache is
 * empty or cannot be parsed. requestData fetches with one retry and writes the raw body to the
 * cache only when the status code is zero. It reports the outcome through the handler as message
 * 10 on success or 11 on failure, carrying the CategoryCache. Both paths share dispatchResponse,
 * which either records a nonzero status or fills the map.
 */
package com.alvabex.landscape.feed.specific.category.model

import com.bytedance.common.utility.persistent.SharedPrefsEditorCompat
import com.google.gson.Gson
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.base.helper.DeviceIdLockHelper
import com.alvabex.base.utils.NetworkExceptionUtils
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.landscape.feed.protocol.entity.CategoryItem
import com.alvabex.landscape.feed.specific.api.IFeedCategoryApi
import com.alvabex.landscape.feed.specific.category.entity.CategoryCache
import com.alvabex.landscape.feed.specific.category.entity.FeedCategoryJsonResponse
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build

class FeedCategoryModel : BaseCategoryModel() {
    override fun getTAG(): String = "FeedCategoryModel"

    override fun loadLocalCategoryMap(): Map<String, CategoryItem> {
        val resultMap = mutableMapOf<String, CategoryItem>()
        val data = SharedPrefHelper.getInstance()
            .getString("category", "video_category_list", "")
        if (data.isEmpty()) {
            defaultCategoryMap?.toMutableMap()?.let { resultMap.putAll(it) }
            setNeedUpdateFromRemote(true)
        } else {
            // The query takes the current id and the stored id moves up by one, so if the id was 5
            // this query uses 5 and the next uses 6.
            val queryObj = CategoryCache(getRequestId().also { setRequestId(it + 1) })
            try {
                val feedCategoryJsonResponse =
                    Gson().fromJson(data, FeedCategoryJsonResponse::class.java)
                dispatchResponse(queryObj, feedCategoryJsonResponse)
                // A nonzero status leaves map as dispatchResponse found it, and unlike the catch
                // branch no defaults are added here.
                queryObj.map?.let { resultMap.putAll(it) }
            } catch (e: Exception) {
                // an unreadable cache falls back to the defaults and marks a remote fetch as needed
                defaultCategoryMap?.toMutableMap()?.let { resultMap.putAll(it) }
                setNeedUpdateFromRemote(true)
            }
        }
        return resultMap
    }

    override fun requestData(query: CategoryCache) {
        var error = 18
        DeviceIdLockHelper.tryLock(false)
        SorakaClient.getService2("https://api.alvabex.com", IFeedCategoryApi::class.java)
            .queryHomeCategoryData("json").build().retry(1)
            .onFailure {
                ErrorReporter.report(it)
                // The throwable is mapped to a numeric code that becomes errorType, and its class
                // name becomes errorInfo.
                error = NetworkExceptionUtils.checkApiException(null, it)
                val exceptionName = it::class.java.simpleName
                query.errorInfo = exceptionName
                query.errorType = error
                getMHandler().obtainMessage(11, query).sendToTarget()
            }
            .onSuccess {
                setRemoteLoading(false)
                try {
                    //parse
                    val feedCategoryJsonResponse =
                        Gson().fromJson(it, FeedCategoryJsonResponse::class.java)
                    setNeedUpdateFromRemote(true)
                    dispatchResponse(query, feedCategoryJsonResponse)
                    // A response without a status counts as code 0. On a nonzero code,
                    // dispatchResponse has already copied that code into errorType.
                    if ((feedCategoryJsonResponse.status?.code ?: 0) != 0) {
                        getMHandler().obtainMessage(11, query).sendToTarget()
                    } else {
                        //update local
                        if (it.isNotEmpty()) {
                            val editor = SharedPrefHelper.getInstance()
                                .getEditor("category")
                            editor.putString(
                                SharedPrefHelper.getMigrateKey("category", "video_category_list"),
                                it
                            )
                            SharedPrefsEditorCompat.apply(editor)
                        }
                        query.refreshTime = System.currentTimeMillis()
                        query.errorType = 0
                        getMHandler().obtainMessage(10, query)
                            .sendToTarget()
                    }
                } catch (e: Exception) {
                    // This catch also covers failures inside dispatchResponse and the preference
                    // write, and each one is reported under code 25 with the same text.
                    query.errorType = 25
                    query.errorInfo = "parse Json error"
                    getMHandler().obtainMessage(11, query).sendToTarget()
                }
            }
    }

    private fun dispatchResponse(
        queryObj: CategoryCache,
        feedCategoryJsonResponse: FeedCategoryJsonResponse
    ) {
        //status code
        val status = feedCategoryJsonResponse.status
        if (status != null && status.code != 0) {
            queryObj.errorType = status.code
            return
        }
        //data
        val listNew = feedCategoryJsonResponse.data
        // linkedMapOf keeps the server's order. An item with a null category is skipped. A
        // repeated category keeps its first position but takes the later item, so [a, b, a'] gives
        // keys a, b with a mapped to a'.
        val mapNew = linkedMapOf<String, CategoryItem>()
        for (item in listNew.orEmpty()) {
            val categoryItem = CategoryItem(item.category, item.screenName)
            categoryItem.groupKey = item.channelId
            mapNew[item.category ?: continue] = categoryItem
        }
        queryObj.map = mapNew
    }

}
