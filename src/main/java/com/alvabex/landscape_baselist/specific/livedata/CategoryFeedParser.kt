/*
 * Adapts category feed responses for parsing: it picks the category name, shares the registry's
 * parser map and reads each item's cell type from nested content JSON.
 */
package com.alvabex.landscape_baselist.specific.livedata

import com.alvabex.feeddataflow.protocol.api.FeedParser
import com.alvabex.feeddataflow.protocol.api.FeedParserProvider
import org.json.JSONObject
import java.util.HashMap

class CategoryFeedParser(private val categoryName: String) : FeedParserProvider {

    override fun getCategory(responseJsonObj: JSONObject): String {
        // A missing or empty category_name falls back to the name given to the constructor.
        return if (responseJsonObj.optString("category_name").isEmpty()) {
            categoryName
        } else {
            responseJsonObj.optString("category_name")
        }
    }

    override fun getFeedParsers(): HashMap<Int, FeedParser<*>> {
        return FeedParserRegistry.INSTANCE.getSupportFeedParsers()
    }

    override fun findParseCellType(
        itemObj: JSONObject,
        convert: (JSONObject, Int) -> Unit
    ) {
        // content is JSON text. When it is absent, an empty string is parsed and JSONException is
        // thrown, and a missing cell_type gives -1.
        val contentObj = JSONObject(itemObj.optString("content"))
        val cellType = contentObj.optInt("cell_type", -1)
        convert(contentObj, cellType)
    }
}
