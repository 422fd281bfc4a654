package com.alvabex.landscape.search.specific.result

import org.json.JSONObject

/**
 * 搜索附带数据缓存: the server params of the current search, and the verify page the server asks
 * for (from "shark_decision_conf") before it shows results.
 */
class SearchExtraInfoData {

    var serverParams: SearchServerParams? = null

    var verifyUrl: String? = null

    /**
     * The first page of a search sets both; later pages only refresh server params they carry.
     */
    fun update(isFirstPage: Boolean, data: SearchResultData) {
        if (isFirstPage || data.serverParams != null) {
            serverParams = data.serverParams
        }
        if (isFirstPage) {
            verifyUrl = try {
                data.sharkDecisionConf.takeIf { it.isNotEmpty() }?.let { JSONObject(it).optString("verify_url") }
            } catch (e: Exception) {
                null
            }
        }
    }

    fun reset() {
        serverParams = null
        verifyUrl = null
    }
}
