/*
 * Holds string-keyed category items, starting as an empty insertion-ordered map, with refresh time
 * and error details.
 */
package com.alvabex.landscape.feed.specific.category.entity

import com.alvabex.landscape.feed.protocol.entity.CategoryItem
import java.util.LinkedHashMap

class CategoryCache(private val size: Int) {
    var map: Map<String, CategoryItem> = LinkedHashMap()
    var errorType: Int = 0
    var refreshTime: Long = 0
    var errorInfo: String = ""
}
