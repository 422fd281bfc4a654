package com.alvabex.feeddataflow.protocol.api

import com.alvabex.framework.entity.common.IFeedData
import org.json.JSONObject

/**
 * Turns one cell of a feed response into a feed item; null drops the cell.
 */
interface FeedParser<T : IFeedData> {
    fun parse(categoryName: String, rootObj: JSONObject, rawRes: JSONObject): T?
}
