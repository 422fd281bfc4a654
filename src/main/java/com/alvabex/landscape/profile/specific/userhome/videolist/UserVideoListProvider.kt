/*
 * Pages through a user's video tab from a remote list API and turns the returned JSON into feed
 * items. queryVideoList waits on the callback-style request, sends the JSON array through
 * parseRawDataList, which filters entries and passes each to extractFeedData, and then updates
 * loadedCount and hasMoreData. Each request uses loadedCount as its offset, so calls must run one
 * at a time. hasMore reports the flag set by the latest successful call.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist

import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.base.extension.service
import com.alvabex.base.model.CellRef
import com.alvabex.base.model.CellRefExtractor
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape.profile.specific.ITabDataListApi
import com.alvabex.landscape.profile.specific.interact.query.TabDataListResponse
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.FeedQueryParams
import com.alvabex.soraka.SorakaClient
import com.alvabex.soraka.build
import com.alvabex.utility.forEach
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UserVideoListProvider(private val userId: Long) : DataSource2.EmptyDataSource() {

    private var hasMoreData = false
    /**
     * Offset for the next request; it only grows, by the number of items kept from each page.
     */
    private var loadedCount = 0


    private fun extractFeedData(
        cellType: Int,
        behotTime: Long,
        rawData: JSONObject
    ): IFeedData? {
        // Only cell type 0 can become an article, and pinned items with a positive stickStyle are
        // dropped.
        if (cellType == 0) {
            val article = CellRef(cellType, "", behotTime)
            return if (CellRefExtractor.extractArticle(article, rawData) && article.stickStyle <= 0) {
                article.apply {
                    CellRefExtractor.extractCellData(this, rawData, true)
                }
            } else null
        }
        return null
    }

    private fun parseRawDataList(array: JSONArray): List<IFeedData> {
        val dataList = ArrayList<IFeedData>()
        array.forEach {
            if (it == null) return@forEach
            var cellType = it.optInt("cell_type", -1)
            // An entry without cell_type is dropped if is_ad is positive; otherwise it is treated
            // as type 0.
            if (cellType == -1) {
                // raw data 没有 cell_type 的情况
                if (it.optInt("is_ad") > 0) return@forEach
                cellType = 0
            }

            val behotTime = it.optString("behot_time", "0").toLong()
            // Entries with a negative behot_time are skipped.
            if (behotTime < 0) return@forEach

            extractFeedData(cellType, behotTime, it)?.run {
                dataList.add(this)
            }
        }
        return dataList
    }

    suspend fun queryVideoList(
        userId: Long,
        userItemId: String,
        loadCount: Int
    ): Pair<Boolean, List<IFeedData>> {
        // On error the continuation resumes with null, so the method returns false with an empty
        // list and leaves loadedCount and hasMoreData unchanged.
        val response = suspendCoroutine<TabDataListResponse?> { c ->
            build(
                SorakaClient.getService(
                    "https://api.video.example",
                    ITabDataListApi::class.java
                ).getVideoTabList(
                    service<IArticleBaseService>().getPlayParamForRequest(),
                    "publishtime",
                    userId.toString(),
                    "False",
                    "video",
                    20,
                    loadedCount,
                    userItemId,
                    loadCount
                )
            ).onError {
                ErrorReporter.report(it)
                c.resume(null)
            }.retry(2).onSuccess {
                c.resume(it)
            }
        } ?: return Pair(false, emptyList())


        val dataList = LinkedList<IFeedData>()

        // A null or malformed data string becomes an empty array, which gives an empty page.
        val array: JSONArray =
            try {
                response.getData().let { if (it != null) JSONArray(it) else JSONArray() }
            } catch (ignore: JSONException) {
                JSONArray()
            }
        dataList.addAll(parseRawDataList(array))
        // More pages are assumed only when exactly 20 items survive parsing and the server reports
        // more. For example, 20 raw entries with one ad dropped leave 19 items, so hasMoreData
        // becomes false.
        hasMoreData = dataList.size == 20 && response.getHasMore() == true


        loadedCount += dataList.size
        return Pair(true, dataList)
    }

    /**
     * params is ignored; paging comes only from loadedCount, and the item id and count are fixed
     * at "0" and 0.
     */
    override suspend fun requestFeedData(params: FeedQueryParams): List<IFeedData> {
        return queryVideoList(
            userId,
            "0",
            0
        ).second
    }

    override fun hasMore(): Boolean {
        return hasMoreData
    }
}
