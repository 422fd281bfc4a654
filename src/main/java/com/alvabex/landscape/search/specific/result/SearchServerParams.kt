/*
 * Builds a SearchServerParams from a search response. The ids come from the top level, and type,
 * source, server start and end times and a detail-time object come from the optional extra_info
 * object. All parsing runs inside one try, so a failure is reported and the partly filled object
 * is still returned.
 */
package com.alvabex.landscape.search.specific.result

import com.alvabex.base.extension.error.report
import org.json.JSONObject

class SearchServerParams {
    companion object {
        @JvmStatic
        fun extractFields(rsp: JSONObject): SearchServerParams {
            val params = SearchServerParams()
            try {
                params.queryId = rsp.optString("query_id")
                params.searchId = rsp.optString("search_id")
                rsp.optJSONObject("extra_info")?.let { extraInfo ->
                    params.searchType = extraInfo.optString("search_type", "")
                    params.searchSource = extraInfo.optString("search_source", "")
                    // server performance data
                    params.serverStartTs = extraInfo.optString("server_start_time", "-1").toLong()
                    params.serverEndTs = extraInfo.optString("server_end_time", "-1").toLong()
                    params.serverPerformanceJson = extraInfo.optJSONObject("server_detail_time")
                }
            }catch (ex:Exception) {
                ex.report()
            }
            return params
        }
    }
    var queryId: String = ""
    var searchId: String = ""
    var searchType: String = ""
    var searchSource: String = ""
    var serverStartTs: Long = -1L
    var serverEndTs: Long = -1L
    var serverPerformanceJson: JSONObject? = null
}
