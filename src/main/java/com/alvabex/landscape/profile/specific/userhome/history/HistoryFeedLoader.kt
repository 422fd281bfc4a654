/*
 * Loads a paged history feed from a remote list API and turns its JSON into feed items for a list
 * data source. requestFeedData delegates to queryHistoryData, which suspends until the request
 * succeeds or finally fails, parses the returned data string as a JSON array and hands each usable
 * entry to HistoryItemExtractor. Two fields carry state between calls: hasMoreData backs hasMore,
 * and lastBehotTime is the paging cursor taken from the last parsed item.
 */
package com.alvabex.landscape.profile.specific.userhome.history

import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.base.extension.error.ensureNotReachHere
import com.alvabex.base.extension.service
import com.alvabex.framework.entity.common.IFeedData
import com.alvabex.landscape.profile.specific.interact.query.TabDataListResponse
import com.alvabex.landscape_baselist.protocol.DataSource2
import com.alvabex.landscape_baselist.protocol.FeedQueryParams
import com.alvabex.soraka.Soraka
import com.alvabex.soraka.build
import com.alvabex.utility.forEach
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HistoryFeedLoader : DataSource2.EmptyDataSource() {
    private var hasMoreData = false
    /**
     * Paging cursor sent on load-more requests; a refresh sends an empty string instead, so the
     * first page is fetched.
     */
    private var lastBehotTime = 0L

    private fun parseRawDataList(array: JSONArray): List<IFeedData> {
        val result = mutableListOf<IFeedData>()
        array.forEach { jo: JSONObject? ->
            jo ?: return@forEach
            var cellType =
                jo.optInt("cell_type", -1)
            // Items without a cell type are skipped when they are ads, otherwise treated as type 0
            if (cellType == -1) {
                if (jo.optInt("is_ad") > 0) {
                    return@forEach
                } else {
                    cellType = 0
                }
            }
            val needExitCategoryState =
                jo.optString("behot_time", "0").toLong()
            // Entries with a negative behot time are dropped.
            if (needExitCategoryState < 0) {
                return@forEach
            }
            val rawData = jo.optJSONObject("raw_data")
            rawData ?: return@forEach
            // A null result from the extractor skips the entry.
            val feedData = HistoryItemExtractor.extractDataItem(cellType, needExitCategoryState, rawData)
            feedData ?: return@forEach
            result.add(feedData)
        }
        return result
    }

    override suspend fun requestFeedData(params: FeedQueryParams): List<IFeedData> {
        return queryHistoryData(params.refresh).second
    }

    suspend fun queryHistoryData(isRefresh: Boolean): Pair<Boolean, List<IFeedData>> {
        val tabDataListResponse: TabDataListResponse? =
            suspendCoroutine {
                Soraka.getService2(
                    "https://api.video.example", IHistoryVideoDataListApi::class.java
                ).getHistoryDataList(
                    "desc",
                    if (isRefresh) "" else (lastBehotTime.toString()),
                    20,
                    0,
                    service<IArticleBaseService>().getPlayParamForRequest(),
                ).build()
                    .onError { e: Throwable ->
                        e.ensureNotReachHere()
                        // Failure resumes with null, so the caller returns false with an empty
                        // list rather than throwing.
                        it.resume(null)
                    }.retry(2)
                    .onSuccess { response ->
                        it.resume(response)
                    }
            }
        tabDataListResponse?.let {
            val dataList = LinkedList<IFeedData>()
            // A null flag counts as no more data.
            hasMoreData = tabDataListResponse.getHasMore() == true
            // Missing or malformed data becomes an empty array, so a successful response can still
            // yield no items and leave the cursor unchanged.
            val result = try {
                val temp = tabDataListResponse.getData()
                if (temp != null) {
                    JSONArray(temp)
                } else {
                    JSONArray()
                }
            } catch (e: JSONException) {
                JSONArray()
            }
            dataList.addAll(parseRawDataList(result))
            if (dataList.isNotEmpty()) {
                // Items with behot times 900, 850, 800 leave the cursor at 800 for the next page;
                // a null last item resets it to 0.
                lastBehotTime = dataList.last()?.behotTime ?: 0L
            }
            // The first value reports request success, not whether any items came back.
            return Pair(true, dataList)
        } ?: return Pair(false, emptyList<IFeedData>())
    }

    override fun hasMore(): Boolean {
        return hasMoreData
    }
}
