package com.alvabex.feeddataflow.protocol.api

import org.json.JSONObject
import java.util.HashMap

/**
 * Parses the cells of a feed response: finds each cell's type, and the parser for it.
 */
interface FeedParserProvider {
    /** The category the parsed items belong to. */
    fun getCategory(responseJsonObj: JSONObject): String

    /** Parsers by cell type. */
    fun getFeedParsers(): HashMap<Int, FeedParser<*>>

    /** Hands each cell object of an item, with its cell type, to convert. */
    fun findParseCellType(itemObj: JSONObject, convert: (JSONObject, Int) -> Unit)
}
