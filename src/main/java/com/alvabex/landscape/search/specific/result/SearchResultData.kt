/*
 * Turns one search response JSON object into a SearchResultData. Paging counts, log_pb, server
 * params, tokens and extra_info flags are copied first, then each entry of the "data" array
 * becomes a card model chosen by card_type. Cards get consecutive ranks starting from the caller's
 * offset, and each has its log data processed with the request params and the parsed server
 * params. The input object loses its "data" key along the way. Any exception during parsing is
 * reported and logged, and null is returned instead of a partly filled result.
 */
package com.alvabex.landscape.search.specific.result

import com.bytedance.common.utility.Logger
import com.alvabex.base.extension.error.ErrorReporter
import com.alvabex.feature.network.SearchQueryParams
import com.alvabex.landscape.search.protocol.SearchFeedItem
import com.alvabex.landscape.search.specific.model.SearchLvCardData
import com.alvabex.landscape.search.specific.model.SearchPgcCardData
import com.alvabex.landscape.search.specific.model.SearchSVCardData
import com.alvabex.utility.forEach
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class SearchResultData : Serializable {
    var count: Int = 10
    var offset: Int = 0
    var nextCount: Int = 0
    var dataList: List<SearchFeedItem>? = null
    var isHasMore: Boolean = false
    var requestCount: Int = 0
    var queryParams: SearchQueryParams? = null
    var logPb: JSONObject? = null
    var serverParams: SearchServerParams? = null
    var queryTerms: JSONArray? = null
    var isFirstBlockAutoPlay = false
    var sharkDecisionConf: String = ""
    var isPredictData: Boolean = false
    var timeCost = TimeCost()

    class TimeCost {
        var byte2StrCost: Long = 0
            private set
        var str2ModelCost: Long = 0
            private set

        // Takes four timestamps in order: for example t1=100, t2=130, t3=130, t4=175 gives
        // byte2StrCost 30 and str2ModelCost 45.
        fun compute(t1: Long, t2: Long, t3: Long, t4: Long) {
            byte2StrCost = t2 - t1
            str2ModelCost = t4 - t3
        }
    }

    companion object {
        @JvmStatic
        fun extractFields(jsonObject: JSONObject?, queryParams: SearchQueryParams, protocol: String, domain: String, path: String, paramUrl: String, paramMap: Map<String, String>, offset: Int): SearchResultData? {
            try {
                // A null response yields null rather than an empty result.
                jsonObject ?: return null
                SearchResultData().let { data ->
                    data.requestCount = jsonObject.optInt("count")
                    data.logPb = jsonObject.optJSONObject("log_pb")
                    data.offset = jsonObject.optInt("offset")
                    data.isHasMore = jsonObject.optBoolean("has_more")
                    // Reads the same key as requestCount, but falls back to 10 instead of 0 when
                    // the key is missing.
                    data.count = jsonObject.optInt("count", 10)
                    // Without next_count, the count sent in the request's common params is used.
                    data.nextCount = jsonObject.optInt("next_count", queryParams.commonParams.count)
                    data.queryParams = queryParams
                    data.serverParams = SearchServerParams.extractFields(jsonObject)
                    val queryTerms = jsonObject.optJSONArray("tokens")
                    data.queryTerms = queryTerms
                    val extraObject = jsonObject.optJSONObject("extra_info")
                    data.sharkDecisionConf = extraObject?.optString("shark_decision_conf") ?: ""
                    // The key's presence alone sets the flag, so "first_block_auto_play": false
                    // still yields true.
                    data.isFirstBlockAutoPlay = extraObject?.has("first_block_auto_play") ?: false
                    // Without a "data" array the result is returned early with dataList left null,
                    // not empty.
                    val dataList = jsonObject.optJSONArray("data") ?: return data
                    // This changes the caller's JSONObject, but the array reference already taken
                    // stays usable for the loop below.
                    jsonObject.remove("data")
                    /**
                     * query terms
                     */
                    val terms = mutableListOf<String>()
                    // The tokens become plain strings that are passed to every card parser.
                    queryTerms?.run {
                        if (this.length() > 0) {
                            for (idx in 0 until this.length()) {
                                val item = this.getString(idx)
                                terms.add(item)
                            }
                        }
                    }
                    val resultList: MutableList<SearchFeedItem> = ArrayList()
                    // Ranks start from the offset argument, not from the response's own "offset"
                    // field.
                    var recommendationRank = offset
                    dataList.forEach { item ->
                        val type = item?.optInt("card_type")
                        if (type != null) {
                            when (type) {
                                1 -> {
                                    val videoCardData = SearchSVCardData.extractFields(item, terms)
                                    videoCardData?.let {
                                        videoCardData.processLogPb(queryParams, data.serverParams, recommendationRank)
                                        resultList.add(videoCardData)
                                    }
                                }

                                // The type is passed on so the parser can tell type 6 from type 7.
                                7, 6 -> {
                                    val pgcCardData = SearchPgcCardData.extractFields(item, type, terms)
                                    pgcCardData?.let {
                                        pgcCardData.processLogPb(queryParams, data.serverParams, recommendationRank)
                                        resultList.add(pgcCardData)
                                    }
                                }

                                8 -> {
                                    val liveCardData = SearchLvCardData.extractFields(item, terms)
                                    liveCardData?.let {
                                        liveCardData.processLogPb(queryParams, data.serverParams, recommendationRank)
                                        resultList.add(liveCardData)
                                    }
                                }

                                // unsupported card types do not advance the rank
                                else -> return@forEach
                            }
                        }
                        // A card whose parser returns null still uses up a rank; with offset 20
                        // and types [1, 3, 7], the two cards get ranks 20 and 21.
                        recommendationRank += 1
                    }
                    data.dataList = resultList
                    return data
                }
            } catch (e: Exception) {
                // Parse errors in any card also end up here, discarding every card parsed so far.
                ErrorReporter.report(e)
                Logger.d("SearchResultDataProvider", "搜索结果SearchResultData解析失败", e)
            }
            return null
        }
    }
}
