/*
 * Adds a shortcut that runs a request through FeedFlow with the default interceptors and listener,
 * plus an indexed loop over a JSONArray.
 */
package com.alvabex.feeddataflow.specific.feed

import com.alvabex.feeddataflow.protocol.model.FeedRequest
import com.alvabex.feeddataflow.protocol.model.FeedResponse
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONObject

/**
 * 通过 FeedFlow 将请求转换为 Flow
 */
fun <T> FeedRequest.startAsFlow(): Flow<FeedResponse<T>> = FeedFlow<T>(this).startAsFlow()

/**
 * Visits indexes in order, and an empty array calls nothing. Elements that are not objects reach
 * action as null from optJSONObject.
 */
fun JSONArray.forEachWithIndex(action: (index: Int, jsonObject: JSONObject) -> Unit) {
    for (i in 0 until length()) {
        val jsonObject = optJSONObject(i)
        action(i, jsonObject)
    }
}
